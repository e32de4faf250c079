/*
 * Application class that drives an app-open ad flow and fills a shared map at startup. onCreate
 * registers the app both as an activity lifecycle callback and as a process lifecycle observer. It
 * then creates the AdUnits and AppOpenAdManager and puts three q2 objects into g_2.b, keyed by
 * font file name. onActivityStarted records the latest started activity unless an ad is showing.
 * onMoveToForeground uses that activity each time the process comes to the foreground: it logs
 * that an ad is already showing, starts a load, or shows the loaded ad. The manager holds the
 * loaded ad, its load time and the loading and showing flags that gate these steps.
 */
package com.ixberel.blockcall;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Date;
import java.util.HashMap;

import config.AdUnits;
import n2.g_2;

public class App extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {


    public Activity currentActivity;
    public AppOpenAdManager adManager;
    public AdUnits adSdk;


    @Override
    public final void onCreate() {
        super.onCreate();

        //Setup AdSdk
        adSdk = new AdUnits();

        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        //Setup AdManager
        adManager = new AppOpenAdManager();

        // Register the bundled icon fonts
        HashMap iconMap = g_2.a;
        q2.b_2 fontAwesome = new q2.b_2();
        q2.e_2 typicons = new q2.e_2();
        q2.d_2 materialIcons = new q2.d_2();
        HashMap fontMap = g_2.b;
        fontMap.put("fontawesome-webfont-v470.ttf", fontAwesome);
        fontMap.put("typicons-v207.ttf", typicons);
        fontMap.put("MaterialIcons-Regular.ttf", materialIcons);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        AppOpenAdManager manager = this.adManager;
        Activity activity = this.currentActivity;
        AdListener listener = new AdListener() {

        };
        if (manager.isShowingAd) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
        } else if (!manager.isAdAvailable()) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            // loadAd returns early while a load is in flight or an ad is still fresh, so repeated
            // foreground events do not stack requests.
            manager.loadAd(activity);
        } else if (activity == null || !activity.getClass().getName().equals(AppSplash.class.getName())) {
            // The splash screen never shows the app open ad
            Log.d("AppOpenAdManager", "Will show ad.");
            manager.appOpenAd.c(new AppOpenFullScreenCallback(manager, listener, activity));
            // Set before the show call so that any activity start during the ad leaves
            // currentActivity unchanged.
            manager.isShowingAd = true;
            manager.appOpenAd.d(activity);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (!adManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityResumed(Activity activity) {}


    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {}

    public interface AdListener {
    }



    public final class AppOpenAdManager {
        public a3.a_2 appOpenAd;
        public boolean isLoadingAd;
        public boolean isShowingAd;
        public final String adUnitId;

        public long loadTime;

        public AppOpenAdManager() {
            adUnitId = AdUnits.resolve("");
            this.appOpenAd = null;
            this.isLoadingAd = false;
            this.isShowingAd = false;
            this.loadTime = 0;
        }

        // A loaded ad counts as available for four hours
        public final boolean isAdAvailable() {

            // Four hours is 14,400,000 ms, so an ad loaded 3 hours ago passes and one loaded 5
            // hours ago fails; a null appOpenAd fails regardless of loadTime.
            return appOpenAd != null && (new Date().getTime() - this.loadTime < DateUtils.HOUR_IN_MILLIS * 4);
        }

        public final void loadAd(Activity activity) {
            // Guards against duplicate requests and against replacing an ad that is still usable.
            if (isLoadingAd || isAdAvailable()) {
                return;
            }
            // Raised before the request is issued so a second call returns at the guard above.
            isLoadingAd = true;


            y2.e_2.a_2 builder = new y2.e_2.a_2();
            y2.e_2 request = new y2.e_2(builder);
            a3.a_2.b(activity,   adUnitId, request, new AppOpenLoadCallback(this));
        }


    }
}
