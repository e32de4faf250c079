// Stand-in for the Google Mobile Ads SDK's app-open ad (not the real SDK).
package a3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.c_2;

public class a_2 {
    public c_2 callback;

    // Loads: a new ad reaches the callback on the main looper.
    public static void b(Context context, String adUnit, y2.e_2 request, a_3 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.x(new a_2()));
    }

    public void c(c_2 callback) {
        this.callback = callback;
    }

    // Shows: "shown" then "dismissed" go, on the main looper, to the callback set by then.
    public void d(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            c_2 current = callback;
            if (current != null) {
                current.y();
                current.l();
            }
        });
    }

    // Stand-in for the app-open ad's load callback.
    public abstract static class a_3 {
        // Loaded; the ad is an a3.a_2.
        public void x(Object ad) {
        }

        // Failed to load.
        public void q(y2.j_2 error) {
        }
    }
}
