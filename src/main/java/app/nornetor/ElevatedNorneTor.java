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
    public void j(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk == Build.VERSION_CODES.LOLLIPOP) {
            q.refreshDrawableState();
        }
        else {
            StateListAnimator stateListAnimator = q.getStateListAnimator();
            if (stateListAnimator == shadowAnimator) {
                StateListAnimator newAnimator = new StateListAnimator();
                newAnimator.addState(
                        d_2.C,
                        createElevationAnimator(elevation, pressedTranslationZ)
                );
                newAnimator.addState(
                        d_2.D,
                        createElevationAnimator(elevation, hoveredFocusedTranslationZ)
                );
                newAnimator.addState(
                        d_2.E,
                        createElevationAnimator(elevation, hoveredFocusedTranslationZ)
                );
                newAnimator.addState(
                        d_2.F,
                        createElevationAnimator(elevation, hoveredFocusedTranslationZ));
                AnimatorSet set = new AnimatorSet();
                List<Animator> animators = new ArrayList<>();
                animators.add(ObjectAnimator.ofFloat(q, "elevation", new float[]{elevation})
                        .setDuration(0));
                if (sdk >= Build.VERSION_CODES.LOLLIPOP_MR1 && sdk <= Build.VERSION_CODES.N) {
                    animators.add(
                            ObjectAnimator.ofFloat(
                                    q,
                                    View.TRANSLATION_Z,
                                    new float[] {q.getTranslationZ()})
                                    .setDuration(100));
                }
                animators.add(
                        ObjectAnimator.ofFloat(q, View.TRANSLATION_Z, new float[] {0f})
                                .setDuration(100));
                set.playSequentially(animators.toArray(new Animator[0]));
                set.setInterpolator(d_2.x);
                newAnimator.addState(d_2.G, set);
                newAnimator.addState(
                        d_2.H,
                        createElevationAnimator(0f, 0f));
                shadowAnimator = newAnimator;
                q.setStateListAnimator(shadowAnimator);
            }
        }
        if (isShadowSuppressed()) {
            n();
        }
    }

    public boolean isShadowSuppressed() {
        return r.isCompatPaddingEnabled() ||
                (b && getSizeDimension() < 0);
    }

    @Override
    public void l() {

    }

    @Override
    public void h() {
        n();
    }

    @Override
    public void g() {

    }

    public StateListAnimator shadowAnimator;

    public ElevatedNorneTor(FloatingActionButton r, com.google.android.material.shadow.ShadowViewDelegate s) {
        super(r, s);
    }

    @Override
    public void f(Rect rect) {
        if (this.r.isCompatPaddingEnabled()) {
            super.f(rect);
        }
        else {
            int padding = b && getSizeDimension() < 0 ?
                    (0 - getSizeDimension()) / 2 : 0;
            rect.set(padding, padding, padding, padding);
        }
    }

    @Override
    public float e() {
        return q.getElevation();
    }

    @Override
    public void i(int[] state) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            if (q.isEnabled()) {
                q.setElevation(d);
                if (q.isPressed()) {
                    q.setTranslationZ(f);
                }
                else if (q.isFocused() || q.isHovered()) {
                    q.setTranslationZ(e);
                }
                else {
                    q.setTranslationZ(0f);
                }
            }
            else {
                q.setElevation(0f);
                q.setTranslationZ(0f);
            }
        }
    }

    public AnimatorSet createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(q, "elevation", new float[] {elevation})
                .setDuration(0))
                .with(ObjectAnimator.ofFloat(q, View.TRANSLATION_Z, new float[] {translationZ})
                        .setDuration(100));
        set.setInterpolator(d_2.x);
        return set;
    }

    @Override
    public void m() {

    }
}
