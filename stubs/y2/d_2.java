// Stand-in for the Google Mobile Ads SDK's native ad loader (not the real SDK).
package y2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import f3.d3_2;
import f3.e3_2;
import g4.nw;

public class d_2 {
    public final Context context;
    public final d3_2 loader;

    public d_2(Context context, d3_2 loader) {
        this.context = context;
        this.loader = loader;
    }

    // Loads one native ad: hands it to the loaded listener, then reports "loaded" to the ad listener.
    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            e3_2 listeners = loader.a;
            nw ad = new nw("Test ad");
            if (listeners.a != null) {
                listeners.a.a(ad);
            }
            if (listeners.b != null) {
                listeners.b.d();
            }
        });
    }
}
