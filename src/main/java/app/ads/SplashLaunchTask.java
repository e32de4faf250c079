/*
 * Runnable that starts AppMain from the given splash and then finishes it. SplashLoadCallback
 * posts it with a 3000 ms delay.
 */
package app.ads;

import android.content.Intent;

import com.ixberel.blockcall.AppMain;
import com.ixberel.blockcall.AppSplash;

public class SplashLaunchTask implements Runnable {
    public final AppSplash splash;

    public SplashLaunchTask(AppSplash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        splash.startActivity(new Intent(splash, AppMain.class));
        splash.finish();
    }
}
