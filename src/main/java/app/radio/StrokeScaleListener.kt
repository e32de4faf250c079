/*
 * Handles two kinds of frame, chosen by type. Type 0 tints a RadioImageButton's image and stroke
 * with an Int colour. Any other type scales e_2's d uniformly by a Float, so the target must match
 * the cast for its type.
 */
package app.radio

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import androidx.core.widget.ImageViewCompat
import com.rallevo.imageradiobutton.RadioImageButton
import u5.e_2

class StrokeScaleListener(
    private val type: Int,
    private val target: Any
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val button = target as RadioImageButton
                val imageView = button.imageView
                val color = animation.animatedValue as Int
                ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))
                button.strokeColor = color
            }
            else -> {
                val indicator = target as e_2
                val scale = animation.animatedValue as Float
                // Both axes get the same value so the proportions are kept; 0.8 shrinks the width
                // and height by a fifth.
                indicator.d.scaleX = scale
                indicator.d.scaleY = scale
            }
        }
    }
}
