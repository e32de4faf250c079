/*
 * Sets the button's text colour on every frame of a colour ValueAnimator, whose animated value has
 * to be an Int.
 */
package app.radio

import android.animation.ValueAnimator
import com.rallevo.imageradiobutton.RadioImageButton

class TextColorListener(private val button: RadioImageButton) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val textView = button.textView
        val color = animation.animatedValue as Int
        textView.setTextColor(color)
    }
}
