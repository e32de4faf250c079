/*
 * Carries an AppMain and an Intent into the callbacks of a c_2 subclass. t sets adShown to false
 * and l sets it to true. Each then requests a new interstitial through appMain.adManager and
 * starts the stored intent. y and w do nothing.
 */
package app.ads;

import android.content.Intent;

import com.ixberel.blockcall.AppMain;

public class MainActivityAdCallback extends androidx.activity.result.c_2 {
    public final AppMain appMain;
    public final Intent intent;
    public MainActivityAdCallback(AppMain appMain, Intent intent) {
        super();
        this.appMain = appMain;
        this.intent = intent;
    }

    @Override
    public void y() {
    }

    @Override
    public void w() {

    }

    @Override
    public void t(y2.a_2 adError) {

        try {
            AdManager.adShown = false;
            // The inner catch prints the error and carries on, so a failed reload still reaches
            // startActivity. The outer catch silently drops a failure from startActivity itself.
            try {
                appMain.adManager.loadInterstitial(appMain);
            } catch (Exception e) {
                e.printStackTrace();
            }
            appMain.startActivity(intent);
        } catch (Exception e) {

        }
    }

    @Override
    public void l() {
        try {
            AdManager.adShown = true;
            try {
                appMain.adManager.loadInterstitial(appMain);
            } catch (Exception e) {
                e.printStackTrace();
            }
            appMain.startActivity(intent);
        } catch (Exception e) {

        }
    }
}
