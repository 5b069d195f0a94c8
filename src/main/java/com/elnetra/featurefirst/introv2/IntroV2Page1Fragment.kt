/*
 * Shows the first intro content page, with two images loaded through Glide, a title and a bottom
 * native ad container for the "intro_v2_bottom" place. The ad load is requested only when page 1
 * is listed in the configured bottom ad indexes, while the prepare call runs without that check.
 * Ad state updates are bound into the container while the view exists. Each instance logs its page
 * view once on resume, unless an intro activity has already been destroyed.
 */
package com.elnetra.featurefirst.introv2

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBindings
import app.ui.BaseIntroFragment
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.FragmentIntroV2Page1Binding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import intro.IntroViewModel
import app.screen2.AdSource

class IntroV2Page1Fragment :
    BaseIntroFragment<IntroViewModel, FragmentIntroV2Page1Binding>(R.layout.fragment_intro_v2_page_1, 3) {
    override val viewModel: IntroViewModel by activityViewModels()

    /**
     * Fixed at 1 for this page, the same position both ad calls below pass.
     */
    override val introductionPosition: Int get() = 1
    override val navigationMode: AdSource = AdSource.None

    override fun shouldHandleBackPress(): Boolean {
        return false
    }

    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat =
        WindowInsetsCompat.CONSUMED

    override fun showInterstitialAd() {
        adManager.prepareAd(requireActivity(), "intro_v2_bottom", false, 1)
    }

    override fun observeUiState() {
        super.observeUiState()
        // The ad container follows the place's inline ad events while the view exists.
        collectWithLifecycle(adManager.retryLimitState, Lifecycle.State.CREATED) {
            bindBannerAd(binding.layoutBannerNative, it, "intro_v2_bottom")
        }
    }

    override fun setupViews() {
        // ALL caches both the source and the transformed result, so a recreated page reads both
        // images from the disk cache.
        val diskCacheStrategy = DiskCacheStrategy.ALL
        // Glide.with(this) ties both loads to this fragment's lifecycle, so they stop when the
        // fragment does.
        Glide.with(this).load(R.drawable.bg_intro_1).diskCacheStrategy(diskCacheStrategy)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.bg)
        Glide.with(this).load(R.drawable.ic_intro_1).diskCacheStrategy(diskCacheStrategy)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivIntroduction)
    }

    /**
     * Kept per fragment instance, so a recreated fragment logs the page view again.
     */
    var introTracked = false
    override fun onResume() {
        super.onResume()
        // wasDestroyed is shared across activity instances and the activity never clears it, so
        // after any destroy this log is skipped.
        if (!IntroV2Activity.wasDestroyed && !introTracked) {
            introTracked = true
            analytics.logEvent("first_open_3_intro_in_page_1")
        }
    }

    override fun showNativeAd() {
        // The bottom ad is shown only when page 1 is listed in the config; the release in
        // showInterstitialAd is not gated.
        if (remoteConfig.getIntroductionScreenConfig().v2BottomAdIndexes.contains(1)) {
            adManager.loadInlineAd(requireActivity(), "intro_v2_bottom", true, 1)
        }
    }

    /**
     * A getter, so each read binds the view again and needs the fragment's view to exist.
     */
    override val binding get() = IntroV2Page1BinderFactory().invoke(this)

    class IntroV2Page1BinderFactory : Function1<Fragment, FragmentIntroV2Page1Binding> {
        override fun invoke(fragment: Fragment): FragmentIntroV2Page1Binding {
            val root = fragment.requireView()
            val id = R.id.bg
            // The views are fetched only so a missing one fails with its id's name; the title is
            // checked but not kept.
            val bg = ViewBindings.findChildViewById<AppCompatImageView>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            val id_1 = R.id.iv_introduction
            val ivIntroduction = ViewBindings.findChildViewById<AppCompatImageView>(root, id_1)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id_1))
            val id_2 = R.id.layout_banner_native
            val layoutBannerNative = ViewBindings.findChildViewById<FrameLayout>(root, id_2)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id_2))
            val id_3 = R.id.tv_introduction_title
            ViewBindings.findChildViewById<AppCompatTextView>(root, id_3)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id_3))
            // Throws ClassCastException if the fragment's root is not a ConstraintLayout.
            return FragmentIntroV2Page1Binding.bind(root as ConstraintLayout)
        }
    }

}
