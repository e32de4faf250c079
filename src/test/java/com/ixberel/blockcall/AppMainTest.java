/*
 * Robolectric tests for the main screen AppMain and the two info screens it opens. They cover
 * night mode read from shared preferences, the installer check, and the buttons that wait for a
 * held interstitial before opening a screen. They also cover the menu intents and the dark-mode
 * switch that restarts the app at the splash. The tests read and set AdManager's static fields
 * directly. setUp therefore resets that ad state and records an accepted installer, and dayMode
 * restores the app-wide night mode after each test.
 */
package com.ixberel.blockcall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.Switch;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ads.AdManager;
import app.ads.AdManagerTest;
import app.ads.MainActivityAdCallback;

@RunWith(RobolectricTestRunner.class)
public class AppMainTest {
    /**
     * Package name used both for the installer setting and for checking the store links.
     */
    static final String PKG = "com.ixberel.blockcall";

    @Before
    public void setUp() {
        AdManagerTest.resetAds();
        // AppMain finishes unless this installer is recorded, as mainClosesWithoutAPlayInstaller
        // shows, so every test sets it first.
        pm().setInstallerPackageName(PKG, "com.android.vending");
    }

    // AppMain sets the app-wide night mode; a later AppMain in the other mode would recreate itself
    @After
    public void dayMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    static PackageManager pm() {
        return RuntimeEnvironment.getApplication().getPackageManager();
    }

    static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; is_dark is written here for AppMain to read.
        return RuntimeEnvironment.getApplication().getSharedPreferences("sharedPreferenceApplic", 0);
    }

    static AppMain main() {
        return Robolectric.buildActivity(AppMain.class).setup().get();
    }

    static Intent next(Activity activity) {
        // Pops the next started intent, or returns null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Job 5
    @Test
    public void mainOpensWithNightModeAndServiceEnabled() {
        // commit writes synchronously, so the value is in place before AppMain is built.
        prefs().edit().putBoolean("is_dark", true).commit();
        AppMain main = main();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertFalse(main.isFinishing());
        assertNotNull(main.findViewById(R.id.button_go));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                pm().getComponentEnabledSetting(new ComponentName(main, SerNoti.class)));
        assertNull("no reload after a good load", AdManager.interstitialAd);

        prefs().edit().putBoolean("is_dark", false).commit();
        // Forces loadState to 2, which the assertion message treats as a failed load; the next
        // resume must start a new load and leave loadState at 1.
        AdManager.loadState = 2;
        main();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertNotNull("onResume reloads after a failed load", AdManager.interstitialAd);
        assertEquals(1, AdManager.loadState);
    }

    // Job 5, the installer check
    @Test
    public void mainClosesWithoutAPlayInstaller() {
        pm().setInstallerPackageName(PKG, null);
        assertTrue(main().isFinishing());
        assertEquals("Please install this app from Google Play", ShadowToast.getTextOfLatestToast());
        // Any other installer is refused as well.
        pm().setInstallerPackageName(PKG, "com.other.store");
        assertTrue(main().isFinishing());
    }

    // Job 6
    @Test
    public void buttonsOpenTheirScreensAfterAHeldAd() {
        AppMain main = main();
        // With no interstitial held, the button opens ActivityNew at once.
        main.findViewById(R.id.button_go).performClick();
        assertEquals(ActivityNew.class.getName(), next(main).getComponent().getClassName());

        AdManager.loadInterstitial(main);
        // Idles so the load can finish and leave an ad held.
        idle();
        i3.a_2 ad = AdManager.interstitialAd;
        main.findViewById(R.id.button_call_logs).performClick();
        // While an ad is held the click does not start the screen; the start follows the ad's
        // show.
        assertNull("waits for the ad to close", next(main));
        idle();
        assertTrue(ad.callback instanceof MainActivityAdCallback);
        assertTrue(AdManager.adShown);
        assertEquals(AppCallLog.class.getName(), next(main).getComponent().getClassName());
        assertNotNull("the next ad is loaded", AdManager.interstitialAd);
        // A new interstitial replaces the one just shown.
        assertNotSame(ad, AdManager.interstitialAd);

        // The next click again ends in ActivityNew once the queued work has run.
        main.findViewById(R.id.button_go).performClick();
        idle();
        assertEquals(ActivityNew.class.getName(), next(main).getComponent().getClassName());
    }

    // Job 7 and job 26 (AppDisclaimer)
    @Test
    public void menuOpensDisclaimerStorePageAndShare() {
        AppMain main = main();
        shadowOf(main).clickMenuItem(R.id.menu_disclaimer);
        Intent disclaimer = next(main);
        assertEquals(AppDisclaimer.class.getName(), disclaimer.getComponent().getClassName());
        infoScreenClosesFromHome(Robolectric.buildActivity(AppDisclaimer.class, disclaimer).setup().get(),
                R.id.text_disclaimer);

        shadowOf(main).clickMenuItem(R.id.menu_rate);
        Intent rate = next(main);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + PKG, rate.getDataString());

        shadowOf(main).clickMenuItem(R.id.menu_share);
        Intent share = next(main);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + PKG));

        // no app opens the store page
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities(true) makes the start fail because nothing resolves the intent, and the
        // failure is reported with a toast.
        shadowOf(main).clickMenuItem(R.id.menu_rate);
        assertEquals("please try later", ShadowToast.getTextOfLatestToast());
    }

    // Job 26 (AppSchedule)
    @Test
    public void scheduleShowsItsLayoutAndClosesFromHome() {
        infoScreenClosesFromHome(Robolectric.buildActivity(AppSchedule.class).setup().get(), R.id.text_schedule);
    }

    static void infoScreenClosesFromHome(AppInfoScreen screen, int textId) {
        assertNotNull(screen.findViewById(textId));
        // The up arrow is shown, and selecting android.R.id.home finishes the screen.
        assertTrue((screen.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertFalse(screen.isFinishing());
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    // Job 8
    @Test
    public void darkModeSwitchStoresItAndRestartsAtSplash() {
        AppMain main = main();
        Switch switch1 = main.findViewById(R.id.Switch1);
        // Off by default, since is_dark is not set in this test.
        assertFalse(switch1.isChecked());
        switch1.performClick();
        assertTrue(prefs().getBoolean("is_dark", false));
        Intent restart = next(main);
        assertEquals(AppSplash.class.getName(), restart.getComponent().getClassName());
        // The whole flag set is compared, so the restart must use exactly NEW_TASK and CLEAR_TOP
        // and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, restart.getFlags());
        assertTrue(main.isFinishing());

        // The new AppMain reads is_dark as true, so its switch starts checked and a click turns it
        // back off.
        AppMain dark = main();
        switch1 = dark.findViewById(R.id.Switch1);
        assertTrue(switch1.isChecked());
        switch1.performClick();
        assertFalse(prefs().getBoolean("is_dark", true));
        assertEquals(AppSplash.class.getName(), next(dark).getComponent().getClassName());
        assertTrue(dark.isFinishing());
    }
}
