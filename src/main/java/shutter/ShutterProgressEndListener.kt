/*
 * Listens to the shutter countdown and clears the button's running flag on every end.
 */
package shutter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.elnetra.featuremain.customviews.CustomShutterButton

/** When the countdown runs out (not when it is cancelled), the shutter's completion action runs. */
class ShutterProgressEndListener(
    private val button: CustomShutterButton,
    private val kind: Int,
) : AnimatorListenerAdapter() {
    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        // The framework calls onAnimationEnd after onAnimationCancel, so this flag is what stops a
        // cancelled countdown from completing.
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        button.isProgressRunning = false
        if (!cancelled) button.onProgressComplete?.invoke()
    }
}
