// Stand-in for material's package-private FloatingActionButtonImpl (shrunk name d_2), reduced to what its subclass uses.
package com.google.android.material.floatingactionbutton;

import android.animation.TimeInterpolator;
import android.graphics.Rect;

import com.google.android.material.shadow.ShadowViewDelegate;

public abstract class d_2 {
    // State sets and interpolator, taken from material's own package-private constants.
    public static final int[] PRESSED_ENABLED_STATE_SET = FloatingActionButtonImpl.PRESSED_ENABLED_STATE_SET;
    public static final int[] HOVERED_FOCUSED_ENABLED_STATE_SET = FloatingActionButtonImpl.HOVERED_FOCUSED_ENABLED_STATE_SET;
    public static final int[] FOCUSED_ENABLED_STATE_SET = FloatingActionButtonImpl.FOCUSED_ENABLED_STATE_SET;
    public static final int[] HOVERED_ENABLED_STATE_SET = FloatingActionButtonImpl.HOVERED_ENABLED_STATE_SET;
    public static final int[] ENABLED_STATE_SET = FloatingActionButtonImpl.ENABLED_STATE_SET;
    public static final int[] EMPTY_STATE_SET = FloatingActionButtonImpl.EMPTY_STATE_SET;
    public static final TimeInterpolator ELEVATION_ANIM_INTERPOLATOR = FloatingActionButtonImpl.ELEVATION_ANIM_INTERPOLATOR;

    public FloatingActionButton view;
    public ShadowViewDelegate shadowViewDelegate;
    public boolean ensureMinTouchTargetSize;
    public float elevation, hoveredFocusedTranslationZ, pressedTranslationZ;
    /** Last seen rotation of the button. */
    public float rotation;

    public d_2(FloatingActionButton view, ShadowViewDelegate shadowViewDelegate) {
        this.view = view;
        this.shadowViewDelegate = shadowViewDelegate;
    }

    /** The button's size in pixels. */
    public int getSizeDimension() {
        return view.getSizeDimension();
    }

    public abstract void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ);

    public abstract void l();

    public abstract void onCompatShadowChanged();

    public abstract void g();

    public abstract float getElevation();

    public abstract void onDrawableStateChanged(int[] state);

    public abstract void updateFromViewRotation();

    /** Fills rect with the padding around the button: enough to reach the minimum touch target when ensureMinTouchTargetSize is set. */
    public void getPadding(Rect rect) {
        int padding = 0;
        if (ensureMinTouchTargetSize) {
            int minTouchTarget = Math.round(48f * view.getResources().getDisplayMetrics().density);
            padding = Math.max(0, (minTouchTarget - getSizeDimension()) / 2);
        }
        rect.set(padding, padding, padding, padding);
    }

    /** Hands the padding from getPadding(rect) to the shadow delegate. */
    public void updatePadding() {
        Rect rect = new Rect();
        getPadding(rect);
        shadowViewDelegate.setShadowPadding(rect.left, rect.top, rect.right, rect.bottom);
    }
}
