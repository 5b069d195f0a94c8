/*
 * Renders intro page 1. setupViews loads its background and illustration through Glide with full
 * disk caching and a cross-fade, marks the indicator dot and wires tvNext to the base onClickNext.
 * Whenever the AdmobManager's content-dirty flow fires, showNativeAd requests the
 * "intro_v3_bottom" placement at position 1, but only if remote config allows it. On the first
 * resume of each fragment instance, a first-open analytics event is logged unless
 * IntroV3Activity.wasDestroyed is set.
 */
package com.elnetra.featurefirst.introv3

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import app.admob.AdmobManager
import app.remoteconfig.AdConfigProvider
import app.screen2.AdSource
import app.ui.BaseIntroFragment
import intro.IntroViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import views.ViewUtils
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.FragmentIntroV3Page1Binding

class IntroV3Page1Fragment : BaseIntroFragment<IntroViewModel, FragmentIntroV3Page1Binding>(R.layout.fragment_intro_v3_page_1, 7) {
    override val introductionPosition: Int
        get() = 1
    override val viewModel: IntroViewModel by activityViewModels()
    override val navigationMode: AdSource = AdSource.None
    override val binding get() = IntroV3Page1Binder().invoke(this)
    /**
     * This is a per-instance flag, so a recreated fragment logs the event again on its first
     * resume.
     */
    private var firstOpenTracked = false

    override fun onResume() {
        super.onResume()
        // track first_open_3_intro_in_page_x
        if (IntroV3Activity.wasDestroyed) return
        if (firstOpenTracked.not()) {
            firstOpenTracked = true
            analytics.logEvent("first_open_3_intro_in_page_1")
        }
    }

    override fun isFullscreen(): Boolean = false

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return WindowInsetsCompat.CONSUMED
    }

    override fun observeUiState() {
        super.observeUiState()
        // The cast throws ClassCastException if adManager is not an AdmobManager, so this page
        // needs that implementation.
        val admobManager = adManager as AdmobManager
        collectWithLifecycle(admobManager.isContentDirtyFlow, Lifecycle.State.CREATED) {
            showNativeAd()
        }
    }

    override fun setupViews() {
        Glide.with(this).load(R.drawable.bg_intro_1).diskCacheStrategy(DiskCacheStrategy.ALL).transition(DrawableTransitionOptions.withCrossFade()).into(binding.bg)
        Glide.with(this).load(R.drawable.ic_intro_1).diskCacheStrategy(DiskCacheStrategy.ALL).transition(DrawableTransitionOptions.withCrossFade()).into(binding.ivIntroduction)
        // The indicator is zero-based while introductionPosition starts at 1, so page 1 selects
        // dot 0.
        binding.dotsIndicator.setSelection(0)
        ViewUtils.setOnClick(binding.tvNext, ::onClickNext)
    }

    override fun showNativeAd() {
        // The bottom native ad is requested only when remote config lists page 1 in v3BottomAdIndexes;
        // an empty list means no ad on this page.
        if ((remoteConfig as AdConfigProvider).getIntroductionScreenConfig().v3BottomAdIndexes.contains(1)) {
            adManager.loadInlineAd(
                requireActivity(),
                "intro_v3_bottom",
                true,
                1
            )
        }
    }

    /**
     * Unlike showNativeAd, this call ignores v3BottomAdIndexes and passes false for the same
     * placement at position 1.
     */
    override fun showInterstitialAd() {
        (adManager as AdmobManager).prepareAd(
            requireActivity(), "intro_v3_bottom", false,
            1
        )
    }

    private class IntroV3Page1Binder :
        (Fragment) -> FragmentIntroV3Page1Binding {
        override fun invoke(fragment: Fragment): FragmentIntroV3Page1Binding {
            return FragmentIntroV3Page1Binding.bind(fragment.requireView())
        }
    }
}
