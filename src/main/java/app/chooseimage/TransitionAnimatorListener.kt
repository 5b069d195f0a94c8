/*
 * Animator listener used for three end-of-animation tasks, picked by which constructor ran. Type 0
 * closes the image preview, type 1 finishes removing a view from its parent after a transition,
 * and type 2 settles a slide-show page swap. Only type 0 reacts to cancel; the others act in
 * onAnimationEnd alone.
 */
package app.chooseimage

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.supportv1.v4.app.Fragment
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.artifex.sonui.editor.SlideShowPageLayout
import com.artifex.sonui.editor.SlideShowView
import com.bumptech.glide.n_2
import com.elnetra.base.customviews.zoomlayout.ZoomImageView
import imageloading.ImageLoader

internal class TransitionAnimatorListener : AnimatorListenerAdapter {
    constructor(
        view: ViewGroup,
        requestedTransition: View,
        owner: Fragment
    ) : super() {
        // mViewModel holds the child being removed, mOwner its parent and mNotifiedTransition the
        // fragment.
        mId = 1
        mViewModel = requestedTransition
        mOwner = view
        mNotifiedTransition = owner
    }

    constructor(
        slideShowView: SlideShowView,
        frontPage: SlideShowPageLayout,
        otherPage: SlideShowPageLayout
    ) : super() {
        mId = 2
        mNotifiedTransition = slideShowView
        mViewModel = frontPage
        mOwner = otherPage
    }

    constructor(
        imageView: ImageView,
        fragment: ChooseImageFragment,
        zoomImageView: ZoomImageView
    ) : super() {
        mId = 0
        mViewModel = imageView
        mOwner = fragment
        mNotifiedTransition = zoomImageView
    }

    override fun onAnimationEnd(animation: Animator) {
        when (mId) {
            0 -> {
                (mViewModel as ImageView).alpha = 1f
                val binding = mOwner as ChooseImageFragment
                ImageLoader.with(binding).k(n_2(binding.binding.previewImage))
                // For type 0 the preview is reset: alpha goes back to 1, previewBackground is
                // hidden, the zoom view moves to y 0 and hideAnimator is cleared.
                binding.binding.previewBackground.visibility = View.INVISIBLE
                (mNotifiedTransition as ZoomImageView).y = 0f
                binding.hideAnimator = null
            }
            1 -> {
                (mOwner as ViewGroup).endViewTransition(mViewModel)
                animation.removeListener(this)
                (mNotifiedTransition as Fragment).M?.visibility = View.GONE
            }
            else -> {
                val view = mNotifiedTransition as SlideShowView
                // Any type other than 0 and 1 lands here, and only the slide-show constructor
                // creates one.
                view.i.bringChildToFront(mViewModel as SlideShowPageLayout)
                val view2 = mOwner as SlideShowPageLayout
                view2.translationX = 0f
                view2.translationY = 0f
                view.h--
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (mId) {
            // Cancel repeats the end cleanup; since Android also calls onAnimationEnd after a
            // cancel, these steps must stay safe to run twice.
            0 -> {
                (mViewModel as ImageView).alpha = 1f
                val binding = mOwner as ChooseImageFragment
                binding.binding.previewBackground.visibility = View.INVISIBLE
                (mNotifiedTransition as ZoomImageView).y = 0f
                ImageLoader.with(binding).k(n_2(binding.binding.previewImage))
                binding.hideAnimator = null
            }
            else -> super.onAnimationCancel(animation)
        }
    }

    private val mId: Int
    private val mViewModel: View
    private val mOwner: Any
    private val mNotifiedTransition: Any
}
