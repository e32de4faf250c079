// Stand-in for the Google Mobile Ads SDK's initialization status listener (not the real SDK).
package f3;

public class t2_2 {
    public final u2_2 a;

    public t2_2(u2_2 a) {
        this.a = a;
    }
}
