/*
 * Runnable posted by SplashConsentCallback that starts AppMain from that callback's splash and
 * then finishes the splash.
 */
package app.ads;

import android.content.Intent;

import com.ixberel.blockcall.AppMain;

public class SplashDelayedStarter implements Runnable {
    public final SplashConsentCallback consentCallback;

    public SplashDelayedStarter(SplashConsentCallback consentCallback) {
        this.consentCallback = consentCallback;
    }
    @Override
    public void run() {
        consentCallback.splash.startActivity(new Intent(consentCallback.splash, AppMain.class));
        consentCallback.splash.finish();
    }
}
