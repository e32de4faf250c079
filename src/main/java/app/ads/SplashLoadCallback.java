/*
 * Implements c6.f. b ignores the o31 it receives and sends the splash on to AppMain. When
 * AdManager.interstitialAd is null it waits 3000 ms via SplashLaunchTask; when an object is
 * already stored it switches at once.
 */
package app.ads;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.ixberel.blockcall.AppMain;
import com.ixberel.blockcall.AppSplash;

import g4.o31;

public class SplashLoadCallback implements c6.f {
    private final AppSplash splash;

    public SplashLoadCallback(AppSplash splash) {
        this.splash = splash;
    }
    @Override
    public void b(o31 lResult1) {
        if (AdManager.interstitialAd == null) {
            Handler handler = new Handler();

            try{
                handler.postDelayed(new SplashLaunchTask(splash) ,3000);
            }catch (Exception e) {
                splash.startActivity(new Intent(splash, AppMain.class));
                splash.finish();
            }

        } else {
            splash.startActivity(new Intent(splash, AppMain.class));
            splash.finish();
        }

        Log.w("ddddddd", "333333333333333");

    }
}
