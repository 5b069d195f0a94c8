/*
 * Renders intro page 2. setupViews loads bg_intro_2 and ic_intro_2 through Glide, disk-cached and
 * cross-faded, highlights the second indicator dot and binds tvNext to onClickNext. Each trigger
 * from the AdmobManager's content-dirty flow reruns showNativeAd, which requests "intro_v3_bottom"
 * at position 2 only when remote config lists 2. onResume logs first_open_3_intro_in_page_2 once
 * per fragment instance and skips it while IntroV3Activity.wasDestroyed is true.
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
import com.elnetra.featurefirst.databinding.FragmentIntroV3Page2Binding

class IntroV3Page2Fragment : BaseIntroFragment<IntroViewModel, FragmentIntroV3Page2Binding>(R.layout.fragment_intro_v3_page_2, 8) {
    override val introductionPosition: Int
        get() = 2
    override val viewModel: IntroViewModel by activityViewModels()
    override val navigationMode: AdSource = AdSource.None
    /**
     * The binding is rebuilt from requireView() on each access, so it is only usable between view
     * creation and destruction.
     */
    override val binding get() = IntroV3Page2Binder().invoke(this)
    private var firstOpenTracked = false

    override fun onResume() {
        super.onResume()
        // track first_open_3_intro_in_page_x
        if (IntroV3Activity.wasDestroyed) return
        if (firstOpenTracked.not()) {
            firstOpenTracked = true
            analytics.logEvent("first_open_3_intro_in_page_2")
        }
    }

    override fun isFullscreen(): Boolean = false

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return WindowInsetsCompat.CONSUMED
    }

    override fun observeUiState() {
        super.observeUiState()
        val admobManager = adManager as AdmobManager
        collectWithLifecycle(admobManager.isContentDirtyFlow, Lifecycle.State.CREATED) {
            showNativeAd()
        }
    }

    override fun setupViews() {
        Glide.with(this).load(R.drawable.bg_intro_2).diskCacheStrategy(DiskCacheStrategy.ALL).transition(DrawableTransitionOptions.withCrossFade()).into(binding.bg)
        Glide.with(this).load(R.drawable.ic_intro_2).diskCacheStrategy(DiskCacheStrategy.ALL).transition(DrawableTransitionOptions.withCrossFade()).into(binding.ivIntroduction)
        // Dot index 1 is the second dot; the index runs one below introductionPosition.
        binding.dotsIndicator.setSelection(1)
        ViewUtils.setOnClick(binding.tvNext, ::onClickNext)
    }

    override fun showNativeAd() {
        // The request goes out only if remote config lists page 2 in v3BottomAdIndexes.
        if ((remoteConfig as AdConfigProvider).getIntroductionScreenConfig().v3BottomAdIndexes.contains(2)) {
            adManager.loadInlineAd(
                requireActivity(),
                "intro_v3_bottom",
                true,
                2
            )
        }
    }

    /**
     * For example, with v3BottomAdIndexes [1, 3] this page makes no showNativeAd request, yet this
     * call still goes out with position 2.
     */
    override fun showInterstitialAd() {
        (adManager as AdmobManager).prepareAd(
            requireActivity(), "intro_v3_bottom", false,
            2
        )
    }

    private class IntroV3Page2Binder :
        (Fragment) -> FragmentIntroV3Page2Binding {
        override fun invoke(fragment: Fragment): FragmentIntroV3Page2Binding {
            return FragmentIntroV3Page2Binding.bind(fragment.requireView())
        }
    }
}
