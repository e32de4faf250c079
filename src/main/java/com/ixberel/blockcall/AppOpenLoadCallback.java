/*
 * Load callback that stores a finished app-open ad on the shared App.AppOpenAdManager, with its
 * load time in epoch milliseconds. Both outcomes clear isLoadingAd so another load can start, and
 * a failure leaves the earlier appOpenAd unchanged.
 */
package com.ixberel.blockcall;

import android.util.Log;

import java.util.Date;

import y2.j_2;

public final class AppOpenLoadCallback extends a3.a_2.a_3 {
    public final App.AppOpenAdManager adState;

    public AppOpenLoadCallback(App.AppOpenAdManager adState) {
        this.adState = adState;
    }

    @Override
    public final void x(Object appOpenAd) {
        adState.appOpenAd = (a3.a_2) appOpenAd;
        adState.isLoadingAd = false;
        adState.loadTime = (new Date()).getTime();


        Log.d("AppOpenAdManager", "onAdLoaded.");

    }

    @Override
    public final void q(j_2 loadAdError) {
        adState.isLoadingAd = false;
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.b);
    }
}
