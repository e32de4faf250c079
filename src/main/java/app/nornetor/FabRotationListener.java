package app.nornetor;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.d_2;

/**
 * Before each draw, reads the FAB view's rotation and updates the FAB when it has changed.
 */
public class FabRotationListener implements ViewTreeObserver.OnPreDrawListener {
    public final d_2 fab;

    public FabRotationListener(d_2 fab) {
        this.fab = fab;
    }

    @Override
    public boolean onPreDraw() {
        d_2 fab = this.fab;
        final float currentRotation = fab.view.getRotation();
        if (fab.rotation != currentRotation) {
            fab.rotation = currentRotation;
            fab.updateFromViewRotation();
        }
        return true;
    }
}
