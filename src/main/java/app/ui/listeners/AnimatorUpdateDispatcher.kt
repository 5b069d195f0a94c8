/*
 * Applies each frame of a ValueAnimator to one of several targets, selected by the integer kind
 * given at construction. The target is cast per kind, and any kind other than 0 to 6 is treated as
 * a DrawerLayout. Kinds 0 and 2 read animatedValue as Float, so their animator must produce Float
 * values or the cast throws.
 */
package app.ui.listeners

import android.animation.ValueAnimator
import android.view.View
import androidx.camera.view.ScreenFlashView
import androidx.drawerlayout.widget.DrawerLayout
import com.airbnb.lottie.a_2
import com.airbnb.lottie.y_2
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.motion.MaterialMainContainerBackHelper
import com.google.android.material.navigation.DrawerLayoutUtils
import com.elnetra.featuremain.customviews.CustomShutterButton
import com.elnetra.featuremain.customviews.RunningScanView
import drawable.AnimatedDrawable
import logging.DebugLog

/**
 * Handles animator update dispatch for different custom views.
 */
class AnimatorUpdateDispatcher(
    private val target: Any,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val progressValue = animation.animatedValue as Float
                val shutter = target as CustomShutterButton
                shutter.progress = progressValue
                shutter.invalidate()
            }
            1 -> RunningScanView.updateScan(target as RunningScanView, animation)
            2 -> {
                val flashView = target as ScreenFlashView
                DebugLog.debug(
                    "ScreenFlashView",
                    "animateToFullOpacity: value = " + (animation.animatedValue as Float)
                )
                flashView.alpha = animation.animatedValue as Float
            }
            // Redraws the parent rather than the view itself; a view with no parent is skipped.
            3 -> ((target as View).parent as View?)?.invalidate()
            4 -> (target as AnimatedDrawable).invalidateSelf()
            5 -> {
                val lav = target as y_2
                // A null mode counts as AUTOMATIC, so only an explicit ENABLED invalidates.
                // Otherwise the current progress of b is pushed into q when q exists.
                val mode = lav.N ?: a_2.AUTOMATIC
                if (mode == a_2.ENABLED) {
                    lav.invalidateSelf()
                } else {
                    val layer = lav.q
                    if (layer != null) {
                        layer.setProgress(lav.b.currentProgress())
                    }
                }
            }
            6 -> MaterialMainContainerBackHelper.a(target as ClippableRoundedCornerLayout, animation)
            else -> DrawerLayoutUtils.a(target as DrawerLayout, animation)
        }
    }
}
