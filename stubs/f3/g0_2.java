// Stand-in for the Google Mobile Ads SDK's native ad loader builder (not the real SDK).
package f3;

import android.os.RemoteException;

public class g0_2 {
    public final e3_2 listeners = new e3_2();

    // Sets the native-ad-loaded listener.
    public void m1(g4.pw listener) throws RemoteException {
        listeners.a = listener;
    }

    // Sets the ad listener.
    public void a1(v3_2 listener) throws RemoteException {
        listeners.b = listener;
    }

    // Builds the loader.
    public d3_2 d() throws RemoteException {
        return new d3_2(listeners);
    }
}
