/*
 * Renders intro page 3. setupViews loads bg_intro_3 and ic_intro_3 through Glide with disk caching
 * and a cross-fade, selects the third dot and binds tvStart to onClickStart instead of a Next
 * handler. Whenever the AdmobManager's content-dirty flow triggers it, showNativeAd requests
 * "intro_v3_bottom" at position 3, but only if remote config lists 3. onResume logs
 * first_open_3_intro_in_page_3 on this instance's first resume unless IntroV3Activity.wasDestroyed
 * is set.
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
import com.elnetra.featurefirst.databinding.FragmentIntroV3Page3Binding

class IntroV3Page3Fragment : BaseIntroFragment<IntroViewModel, FragmentIntroV3Page3Binding>(R.layout.fragment_intro_v3_page_3, 9) {
    override val introductionPosition: Int
        get() = 3
    override val viewModel: IntroViewModel by activityViewModels()
    override val navigationMode: AdSource = AdSource.None
    /**
     * A new binding is bound from requireView() on every read, which throws when the view does not
     * exist.
     */
    override val binding get() = IntroV3Page3Binder().invoke(this)
    /**
     * The flag is set on the first tracked resume and never reset, so pausing and resuming do not
     * log the event twice.
     */
    private var firstOpenTracked = false
    private var secondOpenTracked = false

    override fun onResume() {
        super.onResume()
        // track first_open_3_intro_in_page_x
        if (IntroV3Activity.wasDestroyed) return
        if (firstOpenTracked.not()) {
            firstOpenTracked = true
            analytics.logEvent("first_open_3_intro_in_page_3")
        }
    }

    override fun isFullscreen(): Boolean = false

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return WindowInsetsCompat.CONSUMED
    }

    override fun observeUiState() {
        super.observeUiState()
        // This cast throws ClassCastException unless adManager is an AdmobManager.
        val admobManager = adManager as AdmobManager
        collectWithLifecycle(admobManager.isContentDirtyFlow, Lifecycle.State.CREATED) {
            showNativeAd()
        }
    }

    override fun setupViews() {
        Glide.with(this).load(R.drawable.bg_intro_3).diskCacheStrategy(DiskCacheStrategy.ALL).transition(DrawableTransitionOptions.withCrossFade()).into(binding.bg)
        Glide.with(this).load(R.drawable.ic_intro_3).diskCacheStrategy(DiskCacheStrategy.ALL).transition(DrawableTransitionOptions.withCrossFade()).into(binding.ivIntroduction)
        // Selection 2 is the third dot, one below introductionPosition 3.
        binding.dotsIndicator.setSelection(2)
        // This page wires no tvNext handler; tvStart calls the base onClickStart instead.
        ViewUtils.setOnClick(binding.tvStart, ::onClickStart)
    }

    override fun showNativeAd() {
        // A native ad is requested only when remote config lists page 3 in v3BottomAdIndexes.
        if ((remoteConfig as AdConfigProvider).getIntroductionScreenConfig().v3BottomAdIndexes.contains(3)) {
            adManager.loadInlineAd(
                requireActivity(),
                "intro_v3_bottom",
                true,
                3
            )
        }
    }

    /**
     * There is no v3BottomAdIndexes check here, so the request at position 3 is made even when
     * page 3 shows no bottom native ad.
     */
    override fun showInterstitialAd() {
        (adManager as AdmobManager).prepareAd(
            requireActivity(), "intro_v3_bottom", false,
            3
        )
    }

    private class IntroV3Page3Binder :
        (Fragment) -> FragmentIntroV3Page3Binding {
        override fun invoke(fragment: Fragment): FragmentIntroV3Page3Binding {
            return FragmentIntroV3Page3Binding.bind(fragment.requireView())
        }
    }
}
