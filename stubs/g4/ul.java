// Stand-in for the Google Mobile Ads SDK's initialization switches (not the real SDK).
package g4;

public class ul {
    public static final a_3 a = new a_3(false);
    public static final a_3 b = new a_3(false);

    // Stand-in for one switch.
    public static class a_3 {
        public final boolean a;

        public a_3(boolean a) {
            this.a = a;
        }

        public Boolean d() {
            return a;
        }
    }
}
