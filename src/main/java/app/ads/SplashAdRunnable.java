/*
 * When run, calls e(splash) and then c(listener) on AdManager.interstitialAd, reached through
 * splash.adManager. The listener's y sets adShown. Its t and l both request a fresh interstitial,
 * start AppCallLog and finish the splash; l also sets adShown.
 */
package app.ads;

import android.content.Intent;

import com.ixberel.blockcall.AppCallLog;
import com.ixberel.blockcall.AppSplash;

public class SplashAdRunnable implements Runnable {
    public final AppSplash splash;

    public SplashAdRunnable(AppSplash splash) {
        this.splash = splash;
    }
    @Override
    public void run() {
        // interstitialAd is dereferenced without a null check, so run must only be posted after a
        // load has stored an object.
        splash.adManager.interstitialAd.e(splash);
        splash.adManager.interstitialAd.c(
                new androidx.activity.result.c_2() {
                    @Override
                    public void y() {
                        AdManager.adShown = true;
                    }

                    @Override
                    public void t(y2.a_2 adError) {
                        splash.adManager.loadInterstitial(splash);
                        splash.startActivity(new Intent(splash, AppCallLog.class));
                        splash.finish();
                    }

                    @Override
                    public void l() {
                        AdManager.adShown = true;
                        splash.adManager.loadInterstitial(splash);
                        splash.startActivity(new Intent(splash, AppCallLog.class));
                        splash.finish();
                    }
                });
    }
}
