package check;

import android.app.Activity;
import android.widget.Toast;

import java.util.Arrays;
import java.util.List;

/**
 * Installer check: the app runs only when the package manager reports one of the Play installers.
 */
public final class AppChecker {

    private static final List<String> VALID_INSTALLERS = Arrays.asList(
            "com.android.vending", "com.google.android.feedback", "com.google.android");

    /** Tells the user and finishes the activity when the installer is missing or not a Play installer. */
    public final void runCheck(Activity activity) {
        String installer = activity.getPackageManager().getInstallerPackageName(activity.getPackageName());
        if (installer == null || !VALID_INSTALLERS.contains(installer)) {
            Toast.makeText(activity, "Please install this app from Google Play", Toast.LENGTH_LONG).show();
            activity.finish();
        }
    }
}
