/*
 * Runnable that AppSplash posts with a delay; it opens AppMain and finishes the splash so Back
 * does not return to it.
 */
package com.ixberel.blockcall;

import android.content.Intent;

public final class SplashToMainDelayTask implements Runnable {

    public final AppSplash splash;

    public SplashToMainDelayTask(AppSplash splash) {
        this.splash = splash;
    }

    @Override
    public final void run() {
        splash.startActivity(new Intent(splash, AppMain.class));
        splash.finish();
    }

}
