/*
 * Builds the binding for an intro page from an inflated root view, attaches it to the fragment and
 * container, then loads the page's background and illustration with Glide and starts its ads. Each
 * required child is looked up by ID, and a missing one stops setup with a NullPointerException
 * naming the resource. The binding must be stored on the fragment before the image loads, because
 * they read it back through fragment.binding!!.
 */
package app.intro

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import app.admob.AdsManagerImpl
import app.adsext.loadAdsFullScreen
import app.binding.ViewFinder
import app.coroutines.collectToLoad
import app.databinding.IntroPageTwoBinding
import app.glide.GlideApp
import app.ui.ActivityHolder
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.intro.IntroPageTwoFragment

class IntroFirstPageBinder(
    private val fragment: IntroPageTwoFragment,
    private val container: View,
) {
    suspend operator fun invoke(rootView: View) {
        // A child of the wrong class fails its cast with ClassCastException instead of reaching
        // the null check.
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
                ViewFinder.findChildView(R.id.layout_banner_native, rootView) as BannerNativeContainerLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.layout_banner_native),
                    ),
                ViewFinder.findChildView(R.id.tv_introduction_title, rootView) as AppCompatTextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(
                                R.id.tv_introduction_title,
                            ),
                    ),
                ViewFinder.findChildView(R.id.view3, rootView)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.view3),
                    ),
            )
        // The list is typed as View, so entries are cast back to their concrete types; views[4] is
        // the R.id.view3 child.
        val binding =
            IntroPageTwoBinding(
                rootView as RelativeLayout,
                views[0] as AppCompatImageView,
                views[1] as AppCompatImageView,
                views[2] as BannerNativeContainerLayout,
                views[4],
                1,
            )
        fragment.binding = binding
        (container as? ViewGroup)?.addView(rootView)
        ActivityHolder.skipNotchMode(fragment.requireActivity())
        // Both drawables are center-cropped and kept at every Glide disk cache level through
        // DiskCacheStrategy.ALL.
        GlideApp
            .with(fragment)
            .load(R.drawable.bg_intro_2)
            .centerCrop()
            .dontAnimate()
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
            .into(fragment.binding!!.bg)
        GlideApp
            .with(fragment)
            .load(R.drawable.ic_intro_2)
            .centerCrop()
            .dontAnimate()
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
            .into(fragment.binding!!.ivIntroduction)
        // collectToLoad gets the ads manager's state flow and the CREATED lifecycle state, with
        // loadBannerNative as its action; the cast throws if the manager is another
        // implementation.
        fragment.collectToLoad(
            (fragment.adsManager as AdsManagerImpl).adsStateFlow,
            Lifecycle.State.CREATED,
        ) {
            fragment.loadBannerNative()
        }
        // The full-screen ad is requested under the placement name intro_top_page_2.
        fragment.adsManager.loadAdsFullScreen(
            fragment.requireActivity(),
            "intro_top_page_2",
        )
    }
}
