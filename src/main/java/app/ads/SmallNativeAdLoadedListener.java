/*
 * Implements m3.b_2.c_2 with the same body as NativeAdLoadedListener. e sets the background as
 * field a of a new x2.a_2, applies those styles to the TemplateView, then passes the nw to
 * setNativeAd.
 */
package app.ads;

import android.graphics.drawable.ColorDrawable;

import com.google.android.ads.nativetemplates.TemplateView;

import g4.nw;

public class SmallNativeAdLoadedListener implements m3.b_2.c_2 {
    public final ColorDrawable background;
    public final TemplateView templateView;

    public SmallNativeAdLoadedListener(ColorDrawable background, TemplateView templateView) {
        this.background = background;
        this.templateView = templateView;
    }
    @Override
    public void e(nw lNativeAd) {
        x2.a_2 lStyles = new x2.a_2();
        lStyles.a = background;
        templateView.setStyles(lStyles);
        templateView.setNativeAd(lNativeAd);
    }
}
