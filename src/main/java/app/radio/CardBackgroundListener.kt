/*
 * Applies the Int value of each animation frame as the card background colour of the given
 * RadioImageButton.
 */
package app.radio

import android.animation.ValueAnimator
import com.rallevo.imageradiobutton.RadioImageButton

class CardBackgroundListener(private val button: RadioImageButton) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val color = animation.animatedValue as Int
        button.setCardBackgroundColor(color)
    }
}
