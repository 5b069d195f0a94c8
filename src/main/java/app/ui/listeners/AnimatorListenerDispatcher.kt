/*
 * Routes Animator callbacks to one of several targets, chosen by the integer kind fixed at
 * construction. Each branch casts target to the type that kind expects, so a kind paired with the
 * wrong target throws ClassCastException on its first callback. End callbacks mostly clear the
 * target's reference to the finished animator and reset its flags. Kind 1 instead keeps a set of
 * running animators and reports state 0 once that set empties. Kinds without a branch in start or
 * cancel fall through to the adapter's empty defaults.
 */
package app.ui.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.supportv1.design.behavior.HideBottomViewOnScrollBehavior
import android.supportv1.design.transformation.ExpandableTransformationBehavior
import android.supportv1.design.widget.I_2
import android.supportv1.design.widget.S_2
import android.supportv1.v7.widget.ActionBarOverlayLayout
import androidx.transition.Transition
import androidx.vectordrawable.graphics.drawable.g_2
import animation.AnimatorGroup
import app.editor2.SlideShowFadeListener
import com.artifex.sonui.editor.SlideShowView
import com.elnetra.featuremain.customviews.CustomShutterButton
import transition.BaseTransition

/**
 * Dispatches the onAnimationStart / onAnimationEnd / onAnimationCancel callbacks to different targets.
 */
class AnimatorListenerDispatcher(
    private val target: Any,
    private val kind: Int
) : AnimatorListenerAdapter() {

    /**
     * Stops tracking the given animator and reports when no tracked animators are left.
     */
    fun removeAnimator(animator: Animator) {
        animator.removeListener(this)
        val behavior = target as AnimatorGroup
        val animatorSet = behavior.runningAnimators
        animatorSet.remove(animator)
        // Fires only when the set becomes empty: with two tracked animators, the first removal
        // leaves one and reports nothing, and the second reports state 0.
        if (animatorSet.isEmpty()) {
            behavior.stateListener.onStateChanged(0)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                val shutter = target as CustomShutterButton
                // The flag makes the listener run once per armed capture; cancel clears it without
                // invoking, so a cancelled animation never triggers a capture.
                if (shutter.autoCapture) {
                    shutter.autoCapture = false
                    shutter.listener?.invoke()
                }
            }
            1 -> removeAnimator(animation)
            2 -> {
                val headerBackBehavior = target as I_2
                headerBackBehavior.i = 0
                headerBackBehavior.j = null
            }
            3 -> {
                val baseBehavior = target as S_2
                // Clears the stored animator only if it is the one that ended, so a newer animator
                // already stored in a is not dropped.
                if (baseBehavior.a == animation) {
                    baseBehavior.a = null
                }
            }
            4 -> {
                val overlay = target as ActionBarOverlayLayout
                overlay.j = null
                overlay.e = false
            }
            5 -> {
                val overlay = target as androidx.appcompat.widget.ActionBarOverlayLayout
                overlay.w = null
                overlay.j = false
            }
            6 -> {
                (target as Transition).end()
                animation.removeListener(this)
            }
            7 -> {
                val drawable = target as g_2
                // Iterates a copy so that callbacks which unregister themselves during dispatch do
                // not modify the list being walked.
                for (cb in ArrayList(drawable.e)) {
                    cb.onAnimationEnd(drawable)
                }
            }
            8 -> (target as SlideShowFadeListener).view.state = 0
            9 -> SlideShowView.g(target as SlideShowView)
            10 -> (target as HideBottomViewOnScrollBehavior).c = null
            11 -> (target as ExpandableTransformationBehavior).b = null
            else -> {
                (target as BaseTransition).end()
                animation.removeListener(this)
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            0 -> (target as CustomShutterButton).autoCapture = false
            // Cancel is handled like end for kind 1, so a cancelled animator still leaves the
            // running set.
            1 -> removeAnimator(animation)
            4 -> {
                val overlay = target as ActionBarOverlayLayout
                overlay.j = null
                overlay.e = false
            }
            5 -> {
                val overlay = target as androidx.appcompat.widget.ActionBarOverlayLayout
                overlay.w = null
                overlay.j = false
            }
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            // Start sets i to 2 and stores the animator in j, and the end branch resets them to 0
            // and null, so j holds the animator only while it runs.
            2 -> {
                val headerBackBehavior = target as I_2
                headerBackBehavior.v_3.a(0, false)
                headerBackBehavior.i = 2
                headerBackBehavior.j = animation
            }
            7 -> {
                val drawable = target as g_2
                for (cb in ArrayList(drawable.e)) {
                    cb.onAnimationStart(drawable)
                }
            }
            else -> super.onAnimationStart(animation)
        }
    }
}
