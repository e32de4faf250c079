/*
 * Full-screen callback for an app-open ad that writes back into the shared App.AppOpenAdManager
 * state. When the ad is dismissed or fails to show, it drops the ad, clears isShowingAd and at
 * once starts loading the next one with the stored activity. The show event only logs.
 */
package com.ixberel.blockcall;

import android.app.Activity;
import android.util.Log;

public final class AppOpenFullScreenCallback extends androidx.activity.result.c_2 {

    public final App.AdListener showCallback;

    public final Activity activity;

    public final App.AppOpenAdManager adState;

    public AppOpenFullScreenCallback(App.AppOpenAdManager adState, App.AdListener showCallback, Activity activity) {
        this.adState = adState;
        this.showCallback = showCallback;
        this.activity = activity;
    }

    @Override
    public final void l() {
        adState.appOpenAd = null;
        adState.isShowingAd = false;

        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");


        adState.loadAd(activity);
    }

    @Override
    public final void t(y2.a_2 adError) {
        adState.appOpenAd = null;
        adState.isShowingAd = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.b);


        adState.loadAd(activity);
    }

    @Override
    public final void y() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");

    }
}
