/*
 * Implements c6.b_2. a moves the splash to AppMain only when the stored consent_status equals 3;
 * for any other value it does nothing. With no interstitial stored, it waits 3000 ms through
 * SplashDelayedStarter. With one stored, it switches at once.
 */
package app.ads;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.ixberel.blockcall.AppMain;
import com.ixberel.blockcall.AppSplash;

import l4.d1_2;

public class SplashConsentCallback implements c6.b_2 {
    public final AppSplash splash;

    public SplashConsentCallback(AppSplash splash) {
        this.splash = splash;
    }

    @Override
    public void a() {
        d1_2 consent = splash.consentInfo;
        boolean ready;
        // e is read while holding the monitor of d. When e is false the status is taken as 0, so
        // canShow is false.
        synchronized (consent.d) {
            ready = consent.e;
        }
        boolean canShow = ((ready ? consent.a.b.getInt("consent_status", 0) : 0) == 3);
        if (canShow) {
            if (AdManager.interstitialAd == null) {
                Handler handler = new Handler();
                try {
                    // If posting throws, the splash switches immediately instead of waiting.
                    handler.postDelayed(new SplashDelayedStarter(this), 3000);
                } catch (Exception e) {
                    splash.startActivity(new Intent(splash, AppMain.class));
                    splash.finish();
                }
            } else {
                splash.startActivity(new Intent(splash, AppMain.class));
                splash.finish();
            }
            Log.w("ddddddd", "11111111111111111111111111");
        }
    }
}
