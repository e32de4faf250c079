// Stand-in for the Google Mobile Ads SDK's ad request (not the real SDK).
package y2;

public class e_2 {
    public e_2(a_2 builder) {
    }

    // Stand-in for the ad request's builder.
    public static class a_2 {
        public a_2() {
        }
    }
}
