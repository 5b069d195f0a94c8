/*
 * Sets up an intro page the same way as the first binder, with four required children, a
 * CustomPdfFastScrollBinding and its own background and illustration drawables, but starts no ads.
 * The binding is stored on the fragment before the Glide loads, which read it back through
 * fragment.binding!!. The root view joins the container only when that container is a ViewGroup.
 */
package app.intro

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.binding.ViewFinder
import app.glide.GlideApp
import app.pdfview.CustomPdfFastScrollBinding
import app.ui.ActivityHolder
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.intro.IntroPageThreeFragment

class IntroSecondPageBinder(
    private val fragment: IntroPageThreeFragment,
    private val container: View,
) {
    suspend operator fun invoke(rootView: View) {
        // A missing child throws NullPointerException naming its resource; a child of another
        // class fails its cast instead.
        val views =
            listOf(
                ViewFinder.findChildView(R.id.bg, rootView) as AppCompatImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.bg),
                    ),
                ViewFinder.findChildView(R.id.iv_introduction, rootView) as AppCompatImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.iv_introduction),
                    ),
                ViewFinder.findChildView(R.id.tv_introduction_title, rootView) as AppCompatTextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(
                                R.id.tv_introduction_title,
                            ),
                    ),
                ViewFinder.findChildView(R.id.view4, rootView)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.view4),
                    ),
            )
        val binding =
            CustomPdfFastScrollBinding(
                rootView as RelativeLayout,
                views[0] as AppCompatImageView,
                views[1] as AppCompatImageView,
                views[3],
                2,
            )
        fragment.binding = binding
        (container as? ViewGroup)?.addView(rootView)
        ActivityHolder.skipNotchMode(fragment.requireActivity())
        // Both drawables are center-cropped and kept at every Glide disk cache level through
        // DiskCacheStrategy.ALL.
        GlideApp
            .with(fragment)
            .load(R.drawable.bg_intro_3)
            .centerCrop()
            .dontAnimate()
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
            .into(fragment.binding!!.bg)
        // This load casts ivIntroduction to AppCompatImageView, which throws if the binding holds
        // another type there.
        GlideApp
            .with(fragment)
            .load(R.drawable.ic_intro_3)
            .centerCrop()
            .dontAnimate()
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
            .into(fragment.binding!!.ivIntroduction as AppCompatImageView)
    }
}
