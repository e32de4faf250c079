// Stand-in for the Google Mobile Ads SDK's client registry (not the real SDK).
package f3;

public class p {
    public static final p f = new p();
    public final n_2 b = new n_2();
}
