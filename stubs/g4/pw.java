// Stand-in for the Google Mobile Ads SDK's native-ad-loaded listener wrapper (not the real SDK).
package g4;

public class pw {
    public final m3.b_2.c_2 a;

    public pw(m3.b_2.c_2 a) {
        this.a = a;
    }

    // Hands a loaded native ad to the listener.
    public void a(nw ad) {
        a.e(ad);
    }
}
