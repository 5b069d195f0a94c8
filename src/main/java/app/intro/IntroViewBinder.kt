/*
 * Builds the first intro page's binding from an inflated view by checking each required child. On
 * success it stores the binding on the fragment and adds the root to the container. It then
 * prepares the screen, loads the background and icon images with Glide, and starts the fragment's
 * ad handling. If any required child is missing, it throws before any of these side effects
 * happen.
 */
package app.intro

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBindings
import app.admob.AdmobManager
import app.callbacks.FragmentCallback
import app.databinding.FragmentIntro1Binding
import app.glide.GlideApp
import app.glide.GlideRequest
import app.loading.ActivityViews
import app.screen.Setup
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.intro.IntroPageOneFragment
import oc.m0_2

/**
 * Binds the inflated first intro page, attaches it to [container],
 * loads its images and starts its ads.
 */
class IntroViewBinder(
    private val fragment: IntroPageOneFragment,
    private val container: View,
) {
    /**
     * The children are looked up in a fixed order: bg, iv_introduction, layout_banner_native,
     * tv_introduction_title, view2. id always holds the last ID tried, so the exception below
     * names the first missing view.
     */
    fun bind(view: View) {
        var id = R.id.bg
        val bg = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
        if (bg != null) {
            id = R.id.iv_introduction
            val ivIntroduction = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
            if (ivIntroduction != null) {
                id = R.id.layout_banner_native
                val layoutBannerNative = ViewBindings.findChildViewById<BannerNativeContainerLayout>(view, id)
                if (layoutBannerNative != null) {
                    id = R.id.tv_introduction_title
                    // The title is only checked for presence and is not passed to the binding.
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                        id = R.id.view2
                        val view2 = ViewBindings.findChildViewById<View>(view, id)
                        if (view2 != null) {
                            // This cast fails with ClassCastException if the inflated root is not
                            // a RelativeLayout.
                            val root = view as RelativeLayout
                            // The binding must be set before the image loads below, because they
                            // read it through binding!!.
                            fragment.binding = FragmentIntro1Binding(root, bg, ivIntroduction, layoutBannerNative, view2, 0)
                            (container as? ViewGroup)?.addView(root)
                            Setup.Screen.prepare(fragment.requireActivity())

                            // DiskCacheStrategy.ALL makes Glide cache both the source and the
                            // transformed images on disk, shared by both requests.
                            val cacheStrategy = com.bumptech.glide.load.engine.DiskCacheStrategy.ALL
                            val bgRequest = (GlideApp.with(fragment).load(R.drawable.bg_intro_1).centerCrop().dontAnimate() as GlideRequest<*>)
                                .diskCacheStrategy(cacheStrategy)
                                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                            bgRequest.into(fragment.binding!!.bg)
                            val iconRequest = (GlideApp.with(fragment).load(R.drawable.ic_intro_1).centerCrop().dontAnimate() as GlideRequest<*>)
                                .diskCacheStrategy(cacheStrategy)
                                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                            iconRequest.into(fragment.binding!!.ivIntroduction)

                            val admobManager = fragment.adsManager as AdmobManager
                            // The callback carries code 21 and is passed with the manager's
                            // adEvents and the CREATED state.
                            val callback = FragmentCallback(fragment, 21)
                            m0_2.i(fragment, admobManager.adEvents, Lifecycle.State.CREATED, callback)
                            // Loads the ad for placement "intro_top_page_1" with arguments 0 and
                            // 12.
                            ActivityViews.loadAd(fragment.adsManager, fragment.requireActivity(), "intro_top_page_1", 0, 12)
                            return
                        }
                    }
                }
            }
        }
        // This is reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
