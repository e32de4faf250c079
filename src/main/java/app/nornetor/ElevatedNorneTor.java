/*
 * Sets a FloatingActionButton's elevation and translationZ from its drawable state, as a subclass
 * of d_2. On API 21 exactly, onDrawableStateChanged writes the values directly from the enabled,
 * pressed, focused and hovered flags. On other levels, onElevationsChanged installs a
 * StateListAnimator built from createElevationAnimator sets. shadowAnimator records the animator
 * installed last, so it is only replaced while the view still holds it. Padding comes from the
 * superclass when compat padding is on; otherwise it comes from how far getSizeDimension() falls
 * below zero.
 */
package app.nornetor;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.d_2;

import java.util.ArrayList;
import java.util.List;

public class ElevatedNorneTor extends d_2 {

    @Override
    public void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        int sdk = Build.VERSION.SDK_INT;
        // API 21 gets no animator here; onDrawableStateChanged sets the values for that level, and
        // this branch only refreshes the drawable state.
        if (sdk == Build.VERSION_CODES.LOLLIPOP) {
            view.refreshDrawableState();
        }
        else {
            StateListAnimator stateListAnimator = view.getStateListAnimator();
            // Replaces the animator only when the view still holds the one installed last, which
            // is also true when both are null on the first call. An animator put on the view by
            // other code is left alone.
            if (stateListAnimator == shadowAnimator) {
                StateListAnimator newAnimator = new StateListAnimator();
                // Pressed is added first because a StateListAnimator uses the first entry whose
                // state set matches. A button that is both pressed and focused therefore takes
                // pressedTranslationZ.
                newAnimator.addState(
                        d_2.PRESSED_ENABLED_STATE_SET,
                        createElevationAnimator(elevation, pressedTranslationZ)
                );
                newAnimator.addState(
                        d_2.HOVERED_FOCUSED_ENABLED_STATE_SET,
                        createElevationAnimator(elevation, hoveredFocusedTranslationZ)
                );
                newAnimator.addState(
                        d_2.FOCUSED_ENABLED_STATE_SET,
                        createElevationAnimator(elevation, hoveredFocusedTranslationZ)
                );
                newAnimator.addState(
                        d_2.HOVERED_ENABLED_STATE_SET,
                        createElevationAnimator(elevation, hoveredFocusedTranslationZ));
                AnimatorSet set = new AnimatorSet();
                List<Animator> animators = new ArrayList<>();
                animators.add(ObjectAnimator.ofFloat(view, "elevation", new float[]{elevation})
                        .setDuration(0));
                // On API 22 to 24 an extra 100 ms step runs before the drop to 0. The enabled,
                // idle transition then takes 0 + 100 + 100 = 200 ms instead of 100 ms.
                if (sdk >= Build.VERSION_CODES.LOLLIPOP_MR1 && sdk <= Build.VERSION_CODES.N) {
                    animators.add(
                            ObjectAnimator.ofFloat(
                                    view,
                                    View.TRANSLATION_Z,
                                    new float[] {view.getTranslationZ()})
                                    .setDuration(100));
                }
                animators.add(
                        ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, new float[] {0f})
                                .setDuration(100));
                set.playSequentially(animators.toArray(new Animator[0]));
                set.setInterpolator(d_2.ELEVATION_ANIM_INTERPOLATOR);
                // ENABLED comes after the pressed, focused and hovered entries, so it matches only
                // when none of them do. The empty state set last matches any remaining state, here
                // one without enabled, and gives elevation and translationZ 0.
                newAnimator.addState(d_2.ENABLED_STATE_SET, set);
                newAnimator.addState(
                        d_2.EMPTY_STATE_SET,
                        createElevationAnimator(0f, 0f));
                // Stored before installing, so the identity check on the next call recognises this
                // animator.
                shadowAnimator = newAnimator;
                view.setStateListAnimator(shadowAnimator);
            }
        }
        if (isShadowSuppressed()) {
            updatePadding();
        }
    }

    /**
     * True when compat padding is enabled, or when a minimum touch target is enforced and
     * getSizeDimension() is negative. This is the same condition under which getPadding can give
     * non-zero padding.
     */
    public boolean isShadowSuppressed() {
        return shadowViewDelegate.isCompatPaddingEnabled() ||
                (ensureMinTouchTargetSize && getSizeDimension() < 0);
    }

    @Override
    public void l() {

    }

    @Override
    public void onCompatShadowChanged() {
        updatePadding();
    }

    @Override
    public void g() {

    }

    public StateListAnimator shadowAnimator;

    public ElevatedNorneTor(FloatingActionButton view, com.google.android.material.shadow.ShadowViewDelegate shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }

    @Override
    public void getPadding(Rect rect) {
        if (shadowViewDelegate.isCompatPaddingEnabled()) {
            super.getPadding(rect);
        }
        else {
            // Each side gets half the shortfall. With ensureMinTouchTargetSize set and a size of
            // -8, padding is (0 - -8) / 2 = 4. Integer division means -9 also gives 4, and a size
            // of zero or more gives 0.
            int padding = ensureMinTouchTargetSize && getSizeDimension() < 0 ?
                    (0 - getSizeDimension()) / 2 : 0;
            rect.set(padding, padding, padding, padding);
        }
    }

    @Override
    public float getElevation() {
        // Returns the view's current elevation rather than a stored field, so a value set by a
        // running animator is reflected.
        return view.getElevation();
    }

    @Override
    public void onDrawableStateChanged(int[] state) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            if (view.isEnabled()) {
                view.setElevation(elevation);
                // Pressed takes priority over focus and hover, the same order as the animator
                // entries on other levels.
                if (view.isPressed()) {
                    view.setTranslationZ(pressedTranslationZ);
                }
                else if (view.isFocused() || view.isHovered()) {
                    view.setTranslationZ(hoveredFocusedTranslationZ);
                }
                else {
                    view.setTranslationZ(0f);
                }
            }
            else {
                // A disabled button gets elevation and translationZ 0, as the empty-state animator
                // gives on other levels.
                view.setElevation(0f);
                view.setTranslationZ(0f);
            }
        }
    }

    /**
     * Elevation jumps to its target with duration 0 while translationZ animates over 100 ms, both
     * using ELEVATION_ANIM_INTERPOLATOR. Each call returns a new set, so each state entry gets its
     * own.
     */
    public AnimatorSet createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(view, "elevation", new float[] {elevation})
                .setDuration(0))
                .with(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, new float[] {translationZ})
                        .setDuration(100));
        set.setInterpolator(d_2.ELEVATION_ANIM_INTERPOLATOR);
        return set;
    }

    /**
     * Left empty, so a rotation change reported here causes no update.
     */
    @Override
    public void updateFromViewRotation() {

    }
}
