package permissions;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

/**
 * Notification access, which the blocking service needs to read call notifications.
 */
public final class PermissionHelper {

    /** True when this app is among the enabled notification listeners. */
    public final boolean hasPermission(Activity activity) {
        String listeners = Settings.Secure.getString(activity.getContentResolver(), "enabled_notification_listeners");
        return listeners != null && listeners.contains(activity.getPackageName());
    }

    /** Opens the notification access settings; the answer comes back to onActivityResult with the code. */
    public final void requestPermission(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        activity.startActivityForResult(intent, requestCode);
    }
}
