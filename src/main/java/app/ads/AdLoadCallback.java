/*
 * Records load outcomes in AdManager's static fields. x casts the object to i3.a_2, stores it as
 * interstitialAd, sets loadState to 1 and attaches a new AdLogListener through c. q logs the
 * error's b field and sets loadState to 2.
 */
package app.ads;

import android.util.Log;

public class AdLoadCallback extends i3.b_2 {
    @Override
    public void x(Object ad) {
        i3.a_2 interstitialAd = (i3.a_2) ad;
        AdManager.interstitialAd =  interstitialAd;
        AdManager.loadState = 1;
        Log.e("TAG", "onAdLoaded()");
        interstitialAd.c(
                new AdLogListener());
    }

    @Override
    public void q(y2.j_2 lErrorCode) {
        Log.e("TAG", lErrorCode.b);
        AdManager.loadState = 2;
    }
}
