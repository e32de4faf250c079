/*
 * Static helpers that start ad requests and colour an activity's action bar. loadInterstitial
 * clears interstitialAd and passes a fresh request with an AdLoadCallback to i3.a_2.b. That
 * callback fills interstitialAd and loadState, which the splash and activity callbacks then read.
 * loadNativeAd and loadSmallNativeAd run the same sequence against different views: find a
 * TextView and a TemplateView, register a loaded listener and an ad listener on a g0_2 loader,
 * build a y2.d_2 from it and pass it a new request. The three fields are static, so every activity
 * sees the same values.
 */
package app.ads;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.TemplateView;
import com.ixberel.blockcall.R;

import f3.d3_2;
import f3.e3_2;
import f3.g0_2;
import f3.v3_2;

import g4.a30;
import g4.pw;
import g4.rt;

public class AdManager {
    /**
     * Set true by the y and l callbacks in SplashAdRunnable and SplashShowAdTask and by
     * MainActivityAdCallback.l. Set false by MainActivityAdCallback.t and by SplashShowAdTask when
     * no ad object is stored.
     */
    public static boolean adShown = false;
    /**
     * The last object handed to AdLoadCallback.x. It is reset to null at the start of every
     * loadInterstitial, and SplashConsentCallback, SplashLoadCallback and SplashShowAdTask branch
     * on whether it is null.
     */
    public static i3.a_2 interstitialAd = null;
    /**
     * Starts at 0, becomes 1 after AdLoadCallback.x and 2 after AdLoadCallback.q. loadInterstitial
     * does not reset it, so it keeps the previous outcome until the new request reports.
     */
    public static int loadState = 0;

    /**
     * Clears interstitialAd before the request, so code that tests it for null sees nothing until
     * AdLoadCallback.x stores a new object. It then passes the activity, a.a_2.t(""), the request
     * and a new AdLoadCallback to i3.a_2.b.
     */
    public static void loadInterstitial(Activity activity) {
        interstitialAd = null;
        // The request is built from a builder on which no options are set.
        y2.e_2.a_2 builder = new y2.e_2.a_2();
        y2.e_2 lAdRequest = new y2.e_2(builder);
        i3.a_2.b(
                activity,
                a.a_2.t(""),
                lAdRequest,
                new AdLoadCallback());
    }

    /**
     * The activity's layout must contain template_ads_view1, because the listeners call methods on
     * that view with no null check. textView_ads_native may be missing, since
     * SmallTemplateAdListener checks it for null.
     */
    public static void loadNativeAd(Activity activity) {

        TextView textViewAds = activity.findViewById(R.id.textView_ads_native);
        TemplateView templateView1 = activity.findViewById(R.id.template_ads_view1);
        // The background is passed to the loaded listener, which stores it as field a of the style
        // object it applies.
        ColorDrawable lBackground =
                new ColorDrawable(activity.getResources().getColor(
                        R.color.colorBackgroundElevation));
        f3.n_2 builder = f3.p.f.b;
        // The loader combines the static f3.p.f.b, the activity, a.a_2.t("") and a new rt. The
        // cast of d(activity, false) to g0_2 is not guarded.
        g0_2 loader =
                ((g0_2)new f3.j_2(
                        builder,
                        activity,
                        a.a_2.t(""),
                        new rt()).d(activity, false));

        // Each registration catches RemoteException on its own and only logs it, so one failed
        // registration does not stop the loader from being built and the request from being sent.
        try {
            loader.m1(new pw(new SmallNativeAdLoadedListener(lBackground, templateView1)));
        } catch (RemoteException lE) {
            a30.h("Failed to add google native ad listener", lE);
        }
        try {
            loader.a1(
                    new v3_2(new SmallTemplateAdListener(templateView1, textViewAds)));
        } catch (RemoteException lE) {
            a30.h("Failed to set AdListener.", lE);
        }
        y2.d_2 lAdLoader;
        // If loader.d() throws, a fallback y2.d_2 is built around d3_2(new e3_2()), so lAdLoader
        // is never left unassigned and a is still called.
        try {
            lAdLoader = new y2.d_2(activity, loader.d());
        } catch (RemoteException lE) {
            a30.e("Failed to build AdLoader.", lE);
            e3_2 lE3 = new e3_2();
            lAdLoader = new y2.d_2(activity, new d3_2(lE3));
        }
        y2.e_2.a_2 lAdRequestBuilder = new y2.e_2.a_2();
        y2.e_2 lAdRequest = new y2.e_2(lAdRequestBuilder);
        lAdLoader.a(lAdRequest);
    }

    /**
     * Runs the same steps as loadNativeAd, but against textView_ads_native_small and
     * template_ads_view_small. It registers NativeAdLoadedListener and TemplateAdListener, whose
     * bodies match the pair used by loadNativeAd.
     */
    public static void loadSmallNativeAd(Activity activity) {
        Log.w("lllllll", "ads");
        TextView textViewAds = activity.findViewById(R.id.textView_ads_native_small);
        TemplateView templateView1 = activity.findViewById(R.id.template_ads_view_small);
        ColorDrawable lBackground =
                new ColorDrawable(activity.getResources().getColor(
                        R.color.colorBackgroundElevation));
        f3.n_2 builder = f3.p.f.b;
        g0_2 loader =
                ((g0_2)new f3.j_2(
                        builder,
                        activity,
                        a.a_2.t(""),
                        new rt()).d(activity, false));

        try {
            loader.m1(new pw(new NativeAdLoadedListener(lBackground, templateView1)));
        } catch (RemoteException lE) {
            a30.h("Failed to add google native ad listener", lE);
        }
        try {
            loader.a1(
                    new v3_2(new TemplateAdListener(templateView1, textViewAds)));
        } catch (RemoteException lE) {
            a30.h("Failed to set AdListener.", lE);
        }
        y2.d_2 lAdLoader;
        try {
            lAdLoader = new y2.d_2(activity, loader.d());
        } catch (RemoteException lE) {
            a30.e("Failed to build AdLoader.", lE);
            e3_2 lE3 = new e3_2();
            lAdLoader = new y2.d_2(activity, new d3_2(lE3));
        }
        y2.e_2.a_2 lAdRequestBuilder = new y2.e_2.a_2();
        y2.e_2 lAdRequest = new y2.e_2(lAdRequestBuilder);
        lAdLoader.a(lAdRequest);
    }

    /**
     * The support action bar is used without a null check, so the activity must have one. The
     * background and the title colour both come from colour resources.
     */
    public static void styleActionBar(AppCompatActivity activity) {
        ActionBar lActionBar = activity.getSupportActionBar();
        ColorDrawable colorDrawable = new ColorDrawable(activity.getResources().getColor(R.color.colorCardBackground));
        lActionBar.setBackgroundDrawable(colorDrawable);

        SpannableString s = new SpannableString(lActionBar.getTitle());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.colorTitle));
        // The span runs from 0 to s.length(), covering the whole title. INCLUSIVE_INCLUSIVE means
        // text later inserted at either end also takes the colour.
        s.setSpan(colorSpan, 0, s.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        lActionBar.setTitle(s);
        Drawable myIcon = activity.getResources().getDrawable(R.drawable.baseline_arrow_back_24);
        lActionBar.setHomeAsUpIndicator(myIcon);

        lActionBar.setHomeAsUpIndicator(activity.getResources().getDrawable(R.drawable.baseline_arrow_back_24));
    }
}
