/*
 * Each frame's Int colour tints the button's image and also becomes its stroke colour, so the icon
 * and the outline change together.
 */
package app.radio

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import androidx.core.widget.ImageViewCompat
import com.rallevo.imageradiobutton.RadioImageButton

class IconTintListener(private val button: RadioImageButton) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val imageView = button.imageView
        val color = animation.animatedValue as Int
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))
        button.strokeColor = color
    }
}
