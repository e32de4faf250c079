/*
 * Sets the button's card background colour on every frame of a ValueAnimator whose animated value
 * must be an Int.
 */
package app.radio

import android.animation.ValueAnimator
import com.rallevo.imageradiobutton.RadioImageButton

class CardBackgroundUpdater(private val button: RadioImageButton) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val color = animation.animatedValue as Int
        button.setCardBackgroundColor(color)
    }
}
