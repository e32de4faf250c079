// Stand-in for the Google Mobile Ads SDK's ad listener wrapper (not the real SDK).
package f3;

public class v3_2 {
    public final y2.c_2 a;

    public v3_2(y2.c_2 a) {
        this.a = a;
    }

    // Loaded.
    public void d() {
        a.d();
    }
}
