/*
 * Overrides y, t and l of androidx.activity.result.c_2 only to write one error-level log line each
 * under the tag TAG, and changes no state.
 */
package app.ads;

import android.util.Log;

public class AdLogListener extends androidx.activity.result.c_2 {
    @Override
    public void y() {
        // Called when ad is shown.
        Log.e("TAG", "The ad was shown.");
    }

    @Override
    public void t(y2.a_2 adError) {
        Log.e("TAG", "The ad failed to show.");
    }
    @Override
    public void l() {
        Log.e("TAG", "The ad was dismissed.");
    }
}
