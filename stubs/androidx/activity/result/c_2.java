// Stand-in for the Google Mobile Ads SDK's full-screen content callback (not the real SDK).
package androidx.activity.result;

public abstract class c_2 {
    // Dismissed.
    public void l() {
    }

    // Failed to show.
    public void t(y2.a_2 error) {
    }

    // Impression or click (never reported by the stand-in).
    public void w() {
    }

    // Shown.
    public void y() {
    }
}
