// Stand-in for the Google Mobile Ads SDK's second background initialization task (not the real SDK).
package f3;

import android.content.Context;

public class s2_2 implements Runnable {
    public final u2_2 a;
    public final Context b;

    public s2_2(u2_2 a, Context b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        a.e(b);
    }
}
