package com.rallevo.imageradiobutton;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.google.android.material.card.MaterialCardView;
import com.ixberel.blockcall.R;

import java.util.ArrayList;

import app.radio.CardBackgroundListener;
import app.radio.CardElevationListener;
import app.radio.ColorAnimListener;
import app.radio.StrokeScaleListener;

/**
 * A card holding an icon above a label, checked by a click and unchecked only by its group.
 * The icon and label come from the radioIcon and radioText attributes. A change of state is
 * animated: card background, elevation, label colour, and icon tint together with the stroke.
 */
public class RadioImageButton extends MaterialCardView implements RadioCheckable {
    public static final long ANIMATION_DURATION = 200;

    // MaterialCardView's constructor may ask for the checked state before this class's
    // constructor runs, so these fields have no initializers and are read with null checks.
    public boolean checked;
    public ArrayList<OnCheckedStateListener> checkedStateListeners;
    public ImageView imageView;
    public TextView textView;
    public AnimatorSet animator;

    public int checkedBackground, uncheckedBackground, checkedText, uncheckedText;
    public float checkedElevation, uncheckedElevation;

    public RadioImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        checkedBackground = ContextCompat.getColor(context, R.color.radioCheckedBackground);
        uncheckedBackground = ContextCompat.getColor(context, R.color.radioUncheckedBackground);
        checkedText = ContextCompat.getColor(context, R.color.radioCheckedText);
        uncheckedText = ContextCompat.getColor(context, R.color.radioUncheckedText);
        uncheckedElevation = dp(2);
        checkedElevation = dp(6);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = Math.round(dp(8));
        content.setPadding(padding, padding, padding, padding);

        imageView = new ImageView(context);
        content.addView(imageView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = Math.round(dp(4));
        content.addView(textView, textParams);

        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RadioImageButton);
        try {
            int icon = ta.getResourceId(R.styleable.RadioImageButton_radioIcon, 0);
            if (icon != 0) {
                imageView.setImageResource(icon);
            }
            textView.setText(ta.getString(R.styleable.RadioImageButton_radioText));
        } finally {
            ta.recycle();
        }

        // MaterialCardView's own checked look (check mark, tinted foreground) is not used: the
        // colours below are the whole look.
        setCheckedIcon(null);
        setCardForegroundColor(ColorStateList.valueOf(Color.TRANSPARENT));
        setClickable(true);
        setFocusable(true);
        setStrokeWidth(Math.round(dp(2)));
        applyLook(checked);
    }

    public final ImageView getImageView() {
        return imageView;
    }

    public final TextView getTextView() {
        return textView;
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    /** Like a radio button, toggling only checks; the group unchecks the others. */
    @Override
    public void toggle() {
        if (!checked) {
            setChecked(true);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;

        // Called from MaterialCardView's constructor the views do not exist yet; the
        // constructor applies the look afterwards.
        if (textView == null) {
            return;
        }
        refreshDrawableState();
        animateTo(checked);

        if (checkedStateListeners != null) {
            for (OnCheckedStateListener listener : new ArrayList<>(checkedStateListeners)) {
                listener.onCheckedStateChanged(this);
            }
        }
    }

    @Override
    public void addCheckedStateListener(RadioImageGroup.CheckedStateTracker listener) {
        if (checkedStateListeners == null) {
            checkedStateListeners = new ArrayList<>();
        }
        checkedStateListeners.add(listener);
    }

    @Override
    public void removeCheckedStateListener(RadioImageGroup.CheckedStateTracker listener) {
        if (checkedStateListeners != null) {
            checkedStateListeners.remove(listener);
        }
    }

    /** Sets the colours and elevation of the given state at once. */
    public final void applyLook(boolean checked) {
        int background = checked ? checkedBackground : uncheckedBackground;
        int text = checked ? checkedText : uncheckedText;
        setCardBackgroundColor(background);
        setCardElevation(checked ? checkedElevation : uncheckedElevation);
        textView.setTextColor(text);
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(text));
        setStrokeColor(text);
    }

    /** Animates from the other state's look to the given state's look. */
    public final void animateTo(boolean checked) {
        if (animator != null) {
            animator.cancel();
        }

        int fromBackground = checked ? uncheckedBackground : checkedBackground;
        int toBackground = checked ? checkedBackground : uncheckedBackground;
        int fromText = checked ? uncheckedText : checkedText;
        int toText = checked ? checkedText : uncheckedText;

        ValueAnimator background = ValueAnimator.ofArgb(fromBackground, toBackground);
        background.addUpdateListener(new CardBackgroundListener(this));

        ValueAnimator elevation = ValueAnimator.ofFloat(
                checked ? uncheckedElevation : checkedElevation,
                checked ? checkedElevation : uncheckedElevation);
        elevation.addUpdateListener(new CardElevationListener(this));

        ValueAnimator textColor = ValueAnimator.ofArgb(fromText, toText);
        textColor.addUpdateListener(new ColorAnimListener(0, this));

        // One colour drives the icon tint and the stroke.
        ValueAnimator iconAndStroke = ValueAnimator.ofArgb(fromText, toText);
        iconAndStroke.addUpdateListener(new StrokeScaleListener(0, this));

        animator = new AnimatorSet();
        animator.playTogether(background, elevation, textColor, iconAndStroke);
        animator.setDuration(ANIMATION_DURATION);
        animator.start();
    }

    public final float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
