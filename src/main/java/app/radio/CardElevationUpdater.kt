/*
 * Sets the button's card elevation from every animation frame, which must carry a Float animated
 * value.
 */
package app.radio

import android.animation.ValueAnimator
import com.rallevo.imageradiobutton.RadioImageButton

class CardElevationUpdater(private val button: RadioImageButton) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue
        button.cardElevation = value as Float
    }
}
