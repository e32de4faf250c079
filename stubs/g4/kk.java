// Stand-in for the Google Mobile Ads SDK's flag registry (not the real SDK).
package g4;

import android.content.Context;

public class kk {
    // Initialize on a background thread: off.
    public static final a_3 w9 = new a_3(Boolean.FALSE);

    public static void a(Context context) {
    }

    // Stand-in for one flag.
    public static class a_3 {
        public final Object a;

        public a_3(Object a) {
            this.a = a;
        }
    }
}
