// Stand-in for the Google Mobile Ads SDK's service registry (not the real SDK).
package e3;

import android.util.Log;

public class q_2 {
    public static final q_2 A = new q_2();
    public final a_3 g = new a_3();

    // Stand-in for the exception reporter.
    public static class a_3 {
        public void f(String where, Throwable error) {
            Log.w("Ads", where, error);
        }
    }
}
