/*
 * Checks under Robolectric that opening ActivityNew fills both native ad templates and hides their
 * fallback text. It also checks that loadInterstitial, once the looper runs, holds an interstitial
 * whose callback is an AdLogListener and moves loadState from 2 to 1.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ixberel.blockcall.ActivityNew;
import com.ixberel.blockcall.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 29: interstitial load and the native ads in ActivityNew's template views. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Before
    public void reset() {
        resetAds();
    }

    /** Clears the ad state that AdManager keeps in static fields, so each test starts with none. */
    public static void resetAds() {
        AdManager.interstitialAd = null;
        AdManager.adShown = false;
        AdManager.loadState = 0;
    }

    @Test
    public void nativeAdsFillTheTemplatesAndInterstitialLoads() {
        ActivityNew screen = Robolectric.buildActivity(ActivityNew.class).setup().get();
        // The ad loads finish on the main looper, so it is run until idle before the views are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        for (int[] ids : new int[][]{{R.id.template_ads_view1, R.id.textView_ads_native},
                {R.id.template_ads_view_small, R.id.textView_ads_native_small}}) {
            assertEquals(View.VISIBLE, screen.findViewById(ids[0]).getVisibility());
            assertEquals(View.GONE, screen.findViewById(ids[1]).getVisibility());
        }

        AdManager.loadState = 2;
        AdManager.loadInterstitial(screen);
        // The load does not finish synchronously: nothing is held until the looper runs.
        assertNull(AdManager.interstitialAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AdManager.interstitialAd);
        assertTrue(AdManager.interstitialAd.callback instanceof AdLogListener);
        assertEquals(1, AdManager.loadState);

        // Afterwards the load state is expected to be back at 2.
        new AdLoadCallback().q(new y2.j_2("no fill"));
        assertEquals(2, AdManager.loadState);
    }
}
