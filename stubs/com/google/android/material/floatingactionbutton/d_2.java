// Stand-in for material's package-private FloatingActionButtonImpl (shrunk name d_2), reduced to what its subclass uses.
package com.google.android.material.floatingactionbutton;

import android.animation.TimeInterpolator;
import android.graphics.Rect;

import com.google.android.material.shadow.ShadowViewDelegate;

public abstract class d_2 {
    // State sets and interpolator, taken from material's own package-private constants.
    public static final int[] C = FloatingActionButtonImpl.PRESSED_ENABLED_STATE_SET;
    public static final int[] D = FloatingActionButtonImpl.HOVERED_FOCUSED_ENABLED_STATE_SET;
    public static final int[] E = FloatingActionButtonImpl.FOCUSED_ENABLED_STATE_SET;
    public static final int[] F = FloatingActionButtonImpl.HOVERED_ENABLED_STATE_SET;
    public static final int[] G = FloatingActionButtonImpl.ENABLED_STATE_SET;
    public static final int[] H = FloatingActionButtonImpl.EMPTY_STATE_SET;
    public static final TimeInterpolator x = FloatingActionButtonImpl.ELEVATION_ANIM_INTERPOLATOR;

    /** The button. */
    public FloatingActionButton q;
    /** Receives the shadow padding. */
    public ShadowViewDelegate r;
    /** Ensure the minimum touch target size. */
    public boolean b;
    /** Elevation, hovered/focused translation Z, pressed translation Z. */
    public float d, e, f;
    /** Last seen rotation of the button. */
    public float j;

    public d_2(FloatingActionButton button, ShadowViewDelegate delegate) {
        q = button;
        r = delegate;
    }

    /** The button's size in pixels. */
    public int getSizeDimension() {
        return q.getSizeDimension();
    }

    /** Elevations changed. */
    public abstract void j(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ);

    public abstract void l();

    public abstract void h();

    public abstract void g();

    /** Current elevation. */
    public abstract float e();

    /** Drawable state changed. */
    public abstract void i(int[] state);

    /** Called when the button's rotation changed. */
    public abstract void m();

    /** Fills rect with the padding around the button: enough to reach the minimum touch target when b is set. */
    public void f(Rect rect) {
        int padding = 0;
        if (b) {
            int minTouchTarget = Math.round(48f * q.getResources().getDisplayMetrics().density);
            padding = Math.max(0, (minTouchTarget - getSizeDimension()) / 2);
        }
        rect.set(padding, padding, padding, padding);
    }

    /** Hands the padding from f(rect) to the shadow delegate. */
    public void n() {
        Rect rect = new Rect();
        f(rect);
        r.setShadowPadding(rect.left, rect.top, rect.right, rect.bottom);
    }
}
