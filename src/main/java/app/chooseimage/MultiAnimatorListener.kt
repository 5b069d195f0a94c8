/*
 * One animator listener class serves several unrelated animations, chosen by the type fixed at
 * construction. Types 0 to 5 come from the first constructor and type 6 from the transition
 * constructor. Each callback switches on the type and casts the stored objects to what that type
 * expects, falling back to the adapter's empty behaviour otherwise.
 */
package app.chooseimage

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable
import android.supportv1.v4.view.y_2
import android.view.View
import androidx.core.view.c0_2
import androidx.core.view.j0_2
import androidx.core.view.n0_2
import circularreveal.BaseMultiChooseFragment
import collection.AnimatorMap
import com.google.android.gms.internal.measurement.F0_2
import com.elnetra.base.customviews.zoomlayout.ZoomImageView
import transition.AnimatedTransition

// mId selects which of the combined listener behaviours applies
internal class MultiAnimatorListener : AnimatorListenerAdapter {
    /**
     * The owner argument goes into mViewModel and animator into mOwner, so each case casts the
     * field named opposite to the parameter.
     */
    constructor(type: Int, owner: Any?, animator: Any?) : super() {
        mId = type
        mViewModel = owner
        mOwner = animator
    }

    constructor(transition: AnimatedTransition, runningAnimators: AnimatorMap) : super() {
        mId = 6
        mOwner = transition
        mViewModel = runningAnimators
    }

    override fun onAnimationStart(animation: Animator) {
        when (mId) {
            1 -> (mViewModel as y_2).a()
            2 -> (mViewModel as c0_2).a()
            4 -> (mViewModel as BaseMultiChooseFragment).setCircularRevealOverlayDrawable(mOwner as Drawable?)
            // Type 6 records the running animator in the transition at start; onAnimationEnd
            // removes it from both the map and the transition.
            6 -> (mOwner as AnimatedTransition).currentAnimators.add(animation)
            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (mId) {
            // Android still calls onAnimationEnd after a cancel, so type 0 clears
            // dragResetAnimator in both callbacks.
            0 -> (mViewModel as ChooseImageFragment).dragResetAnimator = null
            1 -> (mViewModel as y_2).onAnimationEnd()
            2 -> (mViewModel as c0_2).onAnimationEnd()
            3 -> {
                val insetsAnimation = mViewModel as n0_2
                insetsAnimation.a.e(1.0f)
                j0_2.f(mOwner as View, insetsAnimation)
            }
            // Type 4 clears the overlay drawable it set at start.
            4 -> (mViewModel as BaseMultiChooseFragment).setCircularRevealOverlayDrawable(null)
            5 -> (mViewModel as F0_2).v(mOwner as View)
            else -> {
                (mViewModel as AnimatorMap).remove(animation)
                (mOwner as AnimatedTransition).currentAnimators.remove(animation)
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (mId) {
            0 -> {
                (mViewModel as ChooseImageFragment).dragResetAnimator = null
                (mOwner as ZoomImageView).y = 0f
            }
            1 -> (mViewModel as y_2).b(mOwner as View)
            2 -> (mViewModel as c0_2).onAnimationCancel()
            else -> super.onAnimationCancel(animation)
        }
    }

    private val mId: Int
    private val mViewModel: Any?
    private val mOwner: Any?
}
