/*
 * Moves the splash to AppCallLog, first going through the stored interstitial object when there is
 * one. With none, it clears adShown and switches at once. Otherwise it calls e(splash) and
 * attaches a listener through c, so the switch waits for that listener's t or l. Both of those
 * request a new interstitial before starting AppCallLog and finishing the splash.
 */
package app.ads;

import android.content.Intent;
import android.util.Log;

import com.ixberel.blockcall.AppCallLog;
import com.ixberel.blockcall.AppSplash;

public class SplashShowAdTask implements Runnable {
    public final AppSplash splash;

    public SplashShowAdTask(AppSplash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        // With no stored object there is nothing to call e or c on, so this branch is the only
        // exit in that case.
        if (AdManager.interstitialAd == null) {
            AdManager.adShown = false;
            splash.startActivity(new Intent(splash, AppCallLog.class));
            splash.finish();
        }
        else {
            AdManager.interstitialAd.e(splash);
            AdManager.interstitialAd.c(
                    new androidx.activity.result.c_2() {
                        @Override
                        public void y() {
                            // Called when ad is shown.
                            Log.e("TAG", "The ad was shown.");
                            // y only sets the flag and does not leave the splash. Only t and l
                            // start the next activity.
                            AdManager.adShown = true;
                        }

                        @Override
                        public void t(y2.a_2 adError) {
                            Log.e("TAG", "The ad failed to show.");
                            splash.adManager.loadInterstitial(splash);
                            splash.startActivity(new Intent(splash, AppCallLog.class));
                            splash.finish();
                        }

                        @Override
                        public void l() {
                            // l sets adShown true just as y does. t leaves adShown unchanged.
                            AdManager.adShown = true;
                            splash.adManager.loadInterstitial(splash);
                            splash.startActivity(new Intent(splash, AppCallLog.class));
                            splash.finish();
                        }
                    });
        }
    }
}
