// Stand-in for the Google Mobile Ads SDK's interstitial ad (not the real SDK).
package i3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.c_2;

public class a_2 {
    public c_2 callback;

    // Loads: a new ad reaches the callback on the main looper.
    public static void b(Context context, String adUnit, y2.e_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.x(new a_2()));
    }

    public void c(c_2 callback) {
        this.callback = callback;
    }

    // Shows: "shown" then "dismissed" go, on the main looper, to the callback set by then.
    public void e(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            c_2 current = callback;
            if (current != null) {
                current.y();
                current.l();
            }
        });
    }
}
