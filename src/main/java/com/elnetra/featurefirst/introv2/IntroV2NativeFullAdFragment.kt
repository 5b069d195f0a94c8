/*
 * Shows one full-screen native ad page in the intro pager, keyed by the introductionPosition and
 * pagePosition arguments. Both ad calls use the "intro_item_v2_full" place at that position, and
 * observeUiState binds each inline ad state into the banner container while the view exists. On
 * resume it may schedule the activity to advance a page, and it logs one page-view event.
 */
package com.elnetra.featurefirst.introv2

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.BaseIntroFragment
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.FragmentIntroV2NativeFullAdBinding
import intro.IntroViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.screen2.AdSource
import app.screen2.FragmentArgumentDelegate2

class IntroV2NativeFullAdFragment :
    BaseIntroFragment<IntroViewModel, FragmentIntroV2NativeFullAdBinding>(R.layout.fragment_intro_v2_native_full_ad, 2) {

    override var introductionPosition: Int by FragmentArgumentDelegate2()
    var pagePosition: Int by FragmentArgumentDelegate2()
    private var introTracked = false

    override val viewModel: IntroViewModel by activityViewModels()

    override val navigationMode: AdSource = AdSource.None

    override fun shouldHandleBackPress(): Boolean {
        return false
    }

    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat =
        WindowInsetsCompat.CONSUMED

    /**
     * A getter, so every access binds the root again, and it must only be read while the
     * fragment's view exists because requireView throws otherwise.
     */
    override val binding get() = IntroV2NativeFullAdBinderFactory().invoke(this)
    override fun showNativeAd() {
        adManager.loadInlineAd(requireActivity(), "intro_item_v2_full", true, introductionPosition)
    }

    override fun showInterstitialAd() {
        adManager.prepareAd(
            requireActivity(),
            "intro_item_v2_full",
            false,
            introductionPosition
        )
    }

    override fun observeUiState() {
        super.observeUiState()
        // The ad container follows the place's inline ad events while the view exists.
        collectWithLifecycle(adManager.retryLimitState, Lifecycle.State.CREATED) {
            bindBannerAd(binding.layoutBannerNative, it, "intro_item_v2_full")
        }
    }

    override fun onResume() {
        super.onResume()
        // Inside this block lifecycleScope, binding and introAdRequested resolve to the activity,
        // so the delayed move runs in the activity's scope and drives its pager.
        with(requireActivity() as IntroV2Activity) {
            // introAdRequested is per activity, so only the first ad page to resume schedules
            // this, even when there are several ad pages.
            if (remoteConfig.getIntroductionScreenConfig().fullAdActionEnabled && !introAdRequested) {
                introAdRequested = true
                lifecycleScope.launch {
                    // The current page is read after the wait, so the pager moves one past
                    // wherever the user is by then, not necessarily past this ad page.
                    delay(4000)
                    // Leave the full screen ad page by itself
                    binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
                }
            }
        }
        if (!IntroV2Activity.wasDestroyed && !introTracked) {
            introTracked = true
            // pagePosition is zero-based, so pagePosition 1 logs as page 2.
            analytics.logEvent("first_open_3_intro_in_page_" + (pagePosition + 1))
        }
    }

    companion object

    class IntroV2NativeFullAdBinderFactory : Function1<Fragment, FragmentIntroV2NativeFullAdBinding> {
        override fun invoke(fragment: Fragment): FragmentIntroV2NativeFullAdBinding {
            val root = fragment.requireView()
            val bannerNative = root as FrameLayout
            return FragmentIntroV2NativeFullAdBinding.bind(bannerNative)
        }
    }
}
