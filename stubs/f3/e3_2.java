// Stand-in for the Google Mobile Ads SDK's native ad loader listeners (not the real SDK); empty by default.
package f3;

public class e3_2 {
    // Native-ad-loaded listener, or null.
    public g4.pw a;
    // Ad listener, or null.
    public v3_2 b;
}
