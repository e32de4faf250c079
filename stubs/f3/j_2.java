// Stand-in for the Google Mobile Ads SDK's native ad loader builder factory (not the real SDK).
package f3;

import android.content.Context;

public class j_2 {
    public j_2(n_2 builder, Context context, String adUnit, g4.rt adapterCreator) {
    }

    public g0_2 d(Context context, boolean remote) {
        return new g0_2();
    }
}
