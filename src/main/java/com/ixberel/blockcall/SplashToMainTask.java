/*
 * Runnable that opens AppMain from the given AppSplash and then finishes that splash screen.
 */
package com.ixberel.blockcall;

import android.content.Intent;

public final class SplashToMainTask implements Runnable {
    public final AppSplash splash;

    public SplashToMainTask(AppSplash splash) {
        this.splash = splash;
    }

    @Override
    public final void run() {
        splash.startActivity(new Intent(splash, AppMain.class));
        splash.finish();
    }
}
