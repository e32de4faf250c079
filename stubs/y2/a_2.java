// Stand-in for the Google Mobile Ads SDK's ad error (not the real SDK).
package y2;

public class a_2 {
    public final String b;

    public a_2(String message) {
        this.b = message;
    }
}
