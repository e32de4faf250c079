/*
 * Sends each animation frame to one of three targets chosen by type. Type 0 sets a
 * RadioImageButton's text colour from an Int, type 1 applies a Float alpha to c_2, and any other
 * type sets the alpha of e_2's d. The target must match the cast for its type.
 */
package app.radio

import android.animation.ValueAnimator
import com.rallevo.imageradiobutton.RadioImageButton
import u5.e_2
import z4.c_2

class ColorAnimListener(private val type: Int, private val target: Any?) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val button = target as RadioImageButton
                val textView = button.textView
                val color = animation.animatedValue as Int
                textView.setTextColor(color)
            }
            1 -> {
                val button = target as c_2
                val alpha = animation.animatedValue as Float
                // Scales the fraction to the integer 0–255 alpha range, while x keeps the raw
                // fraction; 0.5 gives 127 because toInt truncates 127.5.
                button.j.setAlpha((255.0f * alpha).toInt())
                button.x = alpha
            }
            else -> {
                val indicator = target as e_2
                val alpha = animation.animatedValue as Float
                indicator.d.alpha = alpha
            }
        }
    }
}
