/*
 * Copies each animation frame's value into the button's progress and redraws it.
 */
package shutter

import android.animation.ValueAnimator
import com.elnetra.featuremain.customviews.CustomShutterButton

/** Moves the shutter's ring to the countdown's current value. */
class ShutterProgressUpdateListener(
    private val button: CustomShutterButton,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast needs an animator built with float values; any other type throws.
        button.progress = animation.animatedValue as Float
        button.invalidate()
    }
}
