/*
 * Animator listener whose end callback does nothing, so finishing an animation triggers no extra
 * work.
 */
package app.chooseimage

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
    }
}
