package app.camera

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.elnetra.featuremain.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import shutter.ShutterProgressEndListener
import shutter.ShutterProgressUpdateListener

/**
 * Builds the coroutine body that waits 1.5 seconds, runs the shutter ring from 0 to maxProgress,
 * then fires ScannerAction code 6 via onProgressComplete. Cancelling it during the delay starts
 * nothing.
 */
fun ShutterAnimationCoroutine(fragment: ScannerFragment): suspend CoroutineScope.() -> Unit = {
    delay(1500L)
    val shutterButton = fragment.binding.btnShutter
    shutterButton.onProgressComplete = ScannerAction(fragment, 6)
    shutterButton.progress = 0.0f
    shutterButton.ringWidth = shutterButton.context.resources.getDimensionPixelSize(R.dimen._4dp)
    shutterButton.invalidate()
    shutterButton.progressAnimator?.cancel()
    shutterButton.isProgressRunning = true
    val animator = ValueAnimator.ofFloat(0.0f, shutterButton.maxProgress)
    animator.duration = shutterButton.maxProgress.toLong()
    animator.interpolator = LinearInterpolator()
    animator.addUpdateListener(ShutterProgressUpdateListener(shutterButton, 0))
    animator.addListener(ShutterProgressEndListener(shutterButton, 0))
    animator.start()
    shutterButton.progressAnimator = animator
}
