// Stand-in for the Google Mobile Ads SDK's native ad (not the real SDK).
package g4;

public class nw {
    // Headline.
    public final String a;

    public nw(String a) {
        this.a = a;
    }
}
