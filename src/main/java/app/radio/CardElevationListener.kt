/*
 * Copies each animated Float frame into the button's card elevation; any other value type fails
 * the cast.
 */
package app.radio

import android.animation.ValueAnimator
import com.rallevo.imageradiobutton.RadioImageButton

class CardElevationListener(private val button: RadioImageButton) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue
        button.cardElevation = value as Float
    }
}
