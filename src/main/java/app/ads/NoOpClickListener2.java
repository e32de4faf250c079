/*
 * A row click listener whose handler does nothing, so taps are ignored.
 */
package app.ads;

import android.view.View;

public final class NoOpClickListener2 implements View.OnClickListener {

    @Override
    public final void onClick(View view) {

    }
}
