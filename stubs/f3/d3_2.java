// Stand-in for the Google Mobile Ads SDK's built native ad loader (not the real SDK).
package f3;

public class d3_2 {
    public final e3_2 a;

    public d3_2(e3_2 a) {
        this.a = a;
    }
}
