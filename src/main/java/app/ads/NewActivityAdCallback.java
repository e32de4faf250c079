/*
 * Does for ActivityNew what MainActivityAdCallback does for AppMain. t and l both request a new
 * interstitial through activity.adHelper and then start the stored intent, without touching
 * AdManager.adShown. y and w are empty.
 */
package app.ads;

import android.content.Intent;

import com.ixberel.blockcall.ActivityNew;

public class NewActivityAdCallback extends androidx.activity.result.c_2 {
    public final ActivityNew activity;
    public final Intent intent;
    public NewActivityAdCallback(ActivityNew activity, Intent intent) {
        super();
        this.activity = activity;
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
            // A reload failure is printed and skipped, so the intent is still started. A failure
            // of startActivity is caught and ignored.
            try {
                activity.adHelper.loadInterstitial(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.startActivity(intent);
        } catch (Exception e) {

        }
    }

    @Override
    public void l() {
        try {
            try {
                activity.adHelper.loadInterstitial(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.startActivity(intent);
        } catch (Exception e) {

        }
    }
}
