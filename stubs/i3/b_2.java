// Stand-in for the Google Mobile Ads SDK's interstitial ad load callback (not the real SDK).
package i3;

public abstract class b_2 {
    // Loaded; the ad is an i3.a_2.
    public void x(Object ad) {
    }

    // Failed to load.
    public void q(y2.j_2 error) {
    }
}
