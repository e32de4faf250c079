/*
 * Robolectric tests for start-up: the App instance the test runner creates, and the app-open ad
 * shown when the process returns to the foreground. They also cover AppSplash, which creates the
 * database and asks for consent. AppSplash then opens AppMain, or AppCallLog when started from a
 * notification, either after an interstitial or after a fixed wait. Waits are checked by advancing
 * the main looper clock to just before and just after each delay. AdManager's static ad fields are
 * reset before each test and inspected directly.
 */
package com.ixberel.blockcall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.ads.AdManager;
import app.ads.AdManagerTest;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void resetAds() {
        AdManagerTest.resetAds();
    }

    static String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Reduces the started intent to its target class name, or null when nothing was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static void idleSeconds(long seconds) {
        // Advances the main looper clock and runs every task that falls due, so delays posted by
        // the code elapse without real waiting.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    // Job 1
    @Test
    public void appStartSetsUpAdsObserverAndIconFonts() {
        // The test runner creates the application before each test, so App.onCreate has already
        // run here.
        App app = (App) RuntimeEnvironment.getApplication();
        assertNotNull(app.adSdk);
        assertNull(app.adManager.appOpenAd);
        assertEquals("", app.adManager.adUnitId);
        assertTrue(n2.g_2.b.get("fontawesome-webfont-v470.ttf") instanceof q2.b_2);
        assertTrue(n2.g_2.b.get("typicons-v207.ttf") instanceof q2.e_2);
        assertTrue(n2.g_2.b.get("MaterialIcons-Regular.ttf") instanceof q2.d_2);
        // currentActivity follows the activity most recently set up.
        AppSchedule screen = Robolectric.buildActivity(AppSchedule.class).setup().get();
        assertSame(screen, app.currentActivity);
    }

    // Job 2. Leaves the process stopped even on failure: App.onCreate of later tests adds itself
    // to the ProcessLifecycleOwner singleton before it sets adManager.
    @Test
    public void appOpenAdOnReturnToForeground() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Initialises ProcessLifecycleOwner, which reports the process moving to the foreground
        // and background; App's observer sees start and stop events only once this is set up.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<? extends AppCompatActivity> open = null;
        try {
            open = Robolectric.buildActivity(AppDisclaimer.class).setup();
            a3.a_2 ad = app.adManager.appOpenAd;
            assertNotNull("none held: loaded", ad);
            assertFalse(app.adManager.isLoadingAd);
            assertNull("not shown on the first start", ad.callback);
            leave(open);

            open = Robolectric.buildActivity(AppSchedule.class).setup();
            idleSeconds(1);
            // Returning to the foreground shows the held ad over the activity that is now current.
            assertTrue(ad.callback instanceof AppOpenFullScreenCallback);
            assertSame(open.get(), ((AppOpenFullScreenCallback) ad.callback).activity);
            assertFalse(app.adManager.isShowingAd);
            a3.a_2 following = app.adManager.appOpenAd;
            assertNotNull("the next one is loaded after the dismissal", following);
            assertNotSame(ad, following);
            leave(open);

            open = Robolectric.buildActivity(AppSplash.class).setup();
            assertSame(open.get(), app.currentActivity);
            assertNull("never shown over the splash", following.callback);
            assertSame(following, app.adManager.appOpenAd);
        } finally {
            // Only a controller still at least STARTED is taken down, so leave never runs twice on
            // the same screen.
            if (open != null && open.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                leave(open);
            }
        }
    }

    static void leave(ActivityController<?> screen) {
        // ProcessLifecycleOwner reports the process stop only after a short delay, so leave idles
        // a second for it to arrive.
        screen.pause().stop();
        idleSeconds(1);
    }

    // Job 3, an interstitial held when consent answers
    @Test
    public void splashFirstRunInitialisesAndOpensMainAtOnce() {
        AppSplash splash = Robolectric.buildActivity(AppSplash.class).setup().get();
        // The first-run flag is cleared once the tables have been made.
        assertFalse(splash.prefs.getBoolean("create_table_first_time", true));
        assertTrue(splash.getDatabasePath("data").exists());
        android.database.Cursor tables = new app.ads.CallBlockDatabase(splash).getReadableDatabase()
                .rawQuery("select * from sqlite_master where name='call_log'", null);
        assertEquals(1, tables.getCount());
        tables.close();
        assertTrue(f3.u2_2.c().d);
        assertFalse(splash.getSupportActionBar().isShowing());
        assertNotNull(AdManager.interstitialAd);
        assertEquals(3, splash.getSharedPreferences("consent_info", 0).getInt("consent_status", 0));
        // setup runs the whole queue, so consent has answered while an interstitial is held and
        // AppMain starts without the timed wait.
        assertEquals(AppMain.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    // Job 3, no interstitial held when consent answers: AppMain after 3 s
    @Test
    public void splashWaitsThreeSecondsWithoutAnAd() {
        // Only create is called, so later steps can be run one task at a time.
        AppSplash splash = Robolectric.buildActivity(AppSplash.class).create().get();
        // run the queue up to the interstitial load, then drop the ad before consent answers
        for (int i = 0; i < 5 && AdManager.interstitialAd == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertNotNull(AdManager.interstitialAd);
        assertNull(next(splash));
        // Dropping the ad before consent answers sends the splash down the timed path.
        AdManager.interstitialAd = null;
        idleSeconds(2);
        // Nothing is started at 2 s; AppMain follows once the third second has passed.
        assertNull(next(splash));
        idleSeconds(1);
        assertEquals(AppMain.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    // Job 3, no network: the consent request fails and the splash still opens AppMain
    @Test
    public void splashOpensMainWhenConsentFails() {
        // No active network makes the consent request fail.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AppSplash splash = Robolectric.buildActivity(AppSplash.class).setup().get();
        // 0 is also getInt's default, so this holds whether 0 was stored or nothing was.
        assertEquals(0, splash.getSharedPreferences("consent_info", 0).getInt("consent_status", 0));
        assertEquals(AppMain.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    // Job 4
    @Test
    public void splashFromNotificationShowsAdThenOpensCallLog() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppSplash.class)
                .putExtra("notification", true);
        AppSplash splash = Robolectric.buildActivity(AppSplash.class, intent).setup().get();
        i3.a_2 ad = AdManager.interstitialAd;
        assertNotNull(ad);
        // At 2 s nothing is started and the ad still carries AdLogListener; the show is due at 3
        // s.
        idleSeconds(2);
        assertNull("waits 3 s (SplashShowAdTask)", next(splash));
        assertTrue(ad.callback instanceof app.ads.AdLogListener);
        idleSeconds(1);
        // Showing the ad replaces AdLogListener as its callback.
        assertFalse("shown", ad.callback instanceof app.ads.AdLogListener);
        assertTrue(AdManager.adShown);
        assertEquals(AppCallLog.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
        // A fresh interstitial is loaded after the show.
        i3.a_2 reloaded = AdManager.interstitialAd;
        assertNotNull(reloaded);
        assertNotSame(ad, reloaded);

        // an interstitial held: shown at once (SplashAdRunnable), then the call log
        AdManager.adShown = false;
        AppSplash again = Robolectric.buildActivity(AppSplash.class, intent).setup().get();
        // An ad already held is reused rather than reloaded.
        assertSame("no new load", reloaded, AdManager.interstitialAd);
        idleSeconds(1);
        assertFalse("shown", reloaded.callback instanceof app.ads.AdLogListener);
        assertTrue(AdManager.adShown);
        assertEquals(AppCallLog.class.getName(), next(again));
        assertTrue(again.isFinishing());
    }
}
