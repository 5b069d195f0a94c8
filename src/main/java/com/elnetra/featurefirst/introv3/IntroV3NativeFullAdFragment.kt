/*
 * Shows an intro page that hosts a full inline ad in place of artwork, with its positions read
 * from fragment arguments through two delegated properties. Whenever the AdmobManager's
 * content-dirty flow fires, showNativeAd asks for the "intro_item_v3_full" placement at
 * introductionPosition. On resume, if remote config sets fullAdActionEnabled, the page launches
 * scrollToLastPage once per activity, guarded by the activity's adClicked flag. It then logs a
 * first-open event for this page unless IntroV3Activity.wasDestroyed is set.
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
import androidx.lifecycle.lifecycleScope
import app.screen2.FragmentArgumentDelegate2
import app.ui.BaseIntroFragment
import intro.IntroViewModel
import intro.scrollToLastPage
import kotlinx.coroutines.launch
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.FragmentIntroV3NativeFullAdBinding

class IntroV3NativeFullAdFragment : BaseIntroFragment<IntroViewModel, FragmentIntroV3NativeFullAdBinding>(R.layout.fragment_intro_v3_native_full_ad, 6) {
    override val viewModel: IntroViewModel by activityViewModels()
    override val navigationMode: AdSource = AdSource.None
    /**
     * The getter builds a new binder and binding from requireView() on every access, so reading
     * binding before the view exists or after it is destroyed throws IllegalStateException.
     */
    override val binding get() = IntroV3NativeFullAdBinder().invoke(this)
    override var introductionPosition: Int by FragmentArgumentDelegate2()
    var pagePosition: Int by FragmentArgumentDelegate2()
    private var firstOpenTracked = false

    override fun isFullscreen(): Boolean = false
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        WindowInsetsCompat.CONSUMED

    override fun observeUiState() {
        super.observeUiState()
        val admobManager = adManager as AdmobManager
        collectWithLifecycle(admobManager.isContentDirtyFlow, Lifecycle.State.CREATED) {
            showNativeAd()
        }
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity() as IntroV3Activity
        // Runs the activity's full-ad page job only once per activity
        if ((activity.remoteConfig as AdConfigProvider).getIntroductionScreenConfig().fullAdActionEnabled) {
            if (activity.adClicked.not()) {
                // Setting the flag before launching keeps any later onResume in this activity from
                // starting the scroll again.
                activity.adClicked = true
                activity.lifecycleScope.launch {
                    activity.scrollToLastPage()
                }
            }
        }
        // track first_open_3_intro_in_page_x
        if (IntroV3Activity.wasDestroyed) return
        if (firstOpenTracked.not()) {
            firstOpenTracked = true
            // The event index is pagePosition plus one, so pagePosition 3 logs
            // first_open_3_intro_in_page_4.
            analytics.logEvent("first_open_3_intro_in_page_${pagePosition + 1}")
        }
    }

    override fun showNativeAd() {
        adManager.loadInlineAd(
            requireActivity(),
            "intro_item_v3_full",
            true,
            introductionPosition
        )
    }

    /**
     * Same placement and position as showNativeAd, but with false where showNativeAd passes true.
     */
    override fun showInterstitialAd() {
        (adManager as AdmobManager).prepareAd(
            requireActivity(), "intro_item_v3_full", false,
            introductionPosition
        )
    }

    private class IntroV3NativeFullAdBinder :
        (Fragment) -> FragmentIntroV3NativeFullAdBinding {
        override fun invoke(fragment: Fragment): FragmentIntroV3NativeFullAdBinding {
            return FragmentIntroV3NativeFullAdBinding.bind(fragment.requireView())
        }
    }

    companion object
}
