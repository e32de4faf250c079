/*
 * Runnable that starts AppMain from the given splash and then finishes it, with the same body as
 * SplashLaunchTask.
 */
package app.ads;

import android.content.Intent;

import com.ixberel.blockcall.AppMain;
import com.ixberel.blockcall.AppSplash;

public class SplashStartMainTask implements Runnable {
    public final AppSplash splash;

    public SplashStartMainTask(AppSplash splash) {
        this.splash = splash;
    }
    @Override
    public void run() {
        splash.startActivity(new Intent(splash, AppMain.class));
        splash.finish();
    }
}
