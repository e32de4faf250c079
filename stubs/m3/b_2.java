// Stand-in for the Google Mobile Ads SDK's native ad type (not the real SDK); holds only its loaded listener.
package m3;

public class b_2 {
    // Stand-in for the native-ad-loaded listener.
    public interface c_2 {
        void e(g4.nw ad);
    }
}
