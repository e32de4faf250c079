// Stand-in for the Google Mobile Ads SDK's initialization settings manager (not the real SDK).
package f3;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

public class u2_2 {
    private static u2_2 instance;

    // Lock for b, c and d.
    public final Object a = new Object();
    // Initialization listeners waiting for the end of initialization.
    public final ArrayList<d3.c_2> b = new ArrayList<>();
    // Initializing.
    public boolean c;
    // Initialized.
    public boolean d;
    // Lock for the start of initialization.
    public final Object e = new Object();
    public final a_3 f = new a_3();
    public Context context;

    public static synchronized u2_2 c() {
        if (instance == null) {
            instance = new u2_2();
        }
        return instance;
    }

    public void a(Context context) {
        this.context = context.getApplicationContext();
    }

    // Tells the waiting listeners that initialization is over.
    public void b() {
        ArrayList<d3.c_2> waiting;
        synchronized (a) {
            waiting = new ArrayList<>(b);
            b.clear();
        }
        for (d3.c_2 listener : waiting) {
            listener.a();
        }
    }

    // Initializes on the calling thread.
    public void e(Context context) {
        a(context);
        synchronized (a) {
            c = false;
            d = true;
        }
        b();
    }

    // Stand-in for the settings service behind the manager.
    public static class a_3 {
        public t2_2 listener;
        public g4.rt adapterCreator;

        public void B0(t2_2 listener) throws RemoteException {
            this.listener = listener;
        }

        public void t1(g4.rt adapterCreator) throws RemoteException {
            this.adapterCreator = adapterCreator;
        }
    }
}
