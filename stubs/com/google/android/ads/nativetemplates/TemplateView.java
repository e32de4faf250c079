// Stand-in for Google's native ad template view (not the real library).
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import g4.nw;

public class TemplateView extends FrameLayout {
    private nw nativeAd;
    private TextView headline;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(x2.a_2 styles) {
        if (styles.a != null) {
            setBackground(styles.a);
        }
    }

    // Shows the ad's headline in a text child.
    public void setNativeAd(nw ad) {
        nativeAd = ad;
        if (headline == null) {
            headline = new TextView(getContext());
            addView(headline);
        }
        headline.setText(ad.a);
    }
}
