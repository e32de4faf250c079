// Stand-in for Google's consent SDK update request (not the real SDK).
package l4;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class h1_2 implements Runnable {
    public final i1_2 a;
    public final Activity b;
    public final ads.e_2 c;
    public final ads.d_2 d;
    public final ads.c_2 e;

    public h1_2(i1_2 a, Activity b, ads.e_2 c, ads.d_2 d, ads.c_2 e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    // Stores the consent status and reports success on the main looper; with no network the
    // request fails and reports a form error instead.
    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        NetworkInfo network = ((ConnectivityManager) b.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            main.post(() -> d.onError(new n_2()));
            return;
        }
        // 3: consent obtained (nothing left to ask).
        a.a.b.edit().putInt("consent_status", 3).apply();
        main.post(e::a);
    }
}
