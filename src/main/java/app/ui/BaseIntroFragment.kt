/*
 * Base of the intro pages, which ties the fragment lifecycle to hooks that subclasses override.
 * onViewCreated installs the insets listener and then calls setupViews before observeUiState.
 * onResume calls showNativeAd each time the page resumes, and onDestroyView calls
 * showInterstitialAd before the view goes. Analytics, the ad manager and remote config are fetched
 * from the host activity on every access, so the page must be attached to a BaseCommonActivity.
 * The Next and Start buttons assume the host is an IntroV3Activity.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import analytics.AnalyticsManager
import app.ads.events.AdConfigKey
import app.ads.events.EditorActionResult
import app.remoteconfig.RemoteConfigRepository
import app.screen.BaseEventViewModel
import app.screen2.AdSource
import app.screen2.bindAdEvent
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.base.ui.BaseCommonActivity
import com.elnetra.featurefirst.introv3.IntroV3Activity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Base of the pages of the intro pager (intro v2 and v3): a content page with a bottom native ad
 * or a full-screen native ad page. When its view is made the page sets itself up ([setupViews])
 * and starts collecting ([observeUiState]); each time it becomes the current page it asks for its
 * ad ([showNativeAd]); when its view goes it lets the ad go ([showInterstitialAd], which calls
 * [prepareAd]). A page's ad container shows its ad events through [bindBannerAd]. Analytics, ads
 * and remote config are the host screen's.
 */
abstract class BaseIntroFragment<VM : BaseEventViewModel, VB : ViewBinding>(
    @LayoutRes layoutId: Int,
    /** Tells the page classes apart (each has its own number). */
    val pageId: Int,
) : Fragment(layoutId) {

    abstract val viewModel: VM

    abstract val binding: VB

    /** The intro page (from 1) this fragment stands for; its ads are asked for under this number. */
    abstract val introductionPosition: Int

    /** The screen the page counts as for ads; the intro pages count as none. */
    abstract val navigationMode: AdSource

    /**
     * The cast runs on each access and throws ClassCastException when the host is not a
     * BaseCommonActivity. requireActivity throws IllegalStateException while the fragment is
     * detached.
     */
    private val screen: BaseCommonActivity<*, *> get() = requireActivity() as BaseCommonActivity<*, *>

    val analytics: AnalyticsManager get() = screen.analytics

    val adManager: AdConfigKey get() = screen.adManager

    val remoteConfig: RemoteConfigRepository get() = screen.remoteConfig

    // Traits the pages declare; each page sets them to false.
    open fun isFullscreen(): Boolean = false
    open val isAdEnabled: Boolean get() = false
    open fun shouldHandleBackPress(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Insets go through an open method so a page can pad for the system bars or consume them.
        // The default returns them unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets -> onApplyWindowInsets(v, insets) }
        // setupViews runs before observeUiState, so collectors start only after the views are
        // configured.
        setupViews()
        observeUiState()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one.
        showNativeAd()
    }

    override fun onDestroyView() {
        // Called before super.onDestroyView, while the view and viewLifecycleOwner are still
        // usable.
        showInterstitialAd()
        super.onDestroyView()
    }

    open fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets

    // Setting up the page's views.
    open fun setupViews() {}

    // Starting the page's collectors.
    open fun observeUiState() {}

    // Asking for the page's ad now that it is the current page.
    open fun showNativeAd() {}

    // Letting the page's ad go as its view goes.
    open fun showInterstitialAd() {}

    /** Stops the ad of [placeName] for page [index]; with [resetCount] a fresh one is loaded. */
    fun AdConfigKey.prepareAd(activity: FragmentActivity, placeName: String, resetCount: Boolean, index: Int) {
        // Declared as an AdConfigKey extension inside the fragment, so it can only be called from
        // a page, in the form adManager.prepareAd(...).
        clearAd(activity, placeName, resetCount, index)
    }

    /** Shows an inline ad event of [adPlaceName] asked for by this page in its container (see [bindAdEvent]). */
    fun bindBannerAd(
        layoutBannerNative: BannerNativeContainerLayout,
        uiResource: EditorActionResult,
        adPlaceName: String
    ) = layoutBannerNative.bindAdEvent(adManager, uiResource, adPlaceName, introductionPosition)

    /** Collects [flow] while the page's view is at least [state]. */
    fun <T> collectWithLifecycle(flow: Flow<T>, state: Lifecycle.State, block: suspend (T) -> Unit) {
        // Uses the view's lifecycle scope, so the job ends when the view is destroyed. It may only
        // be called once the view exists, because viewLifecycleOwner throws before that.
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below state and starts a
            // fresh collect when it rises again, so a cold flow restarts from its beginning. With
            // STARTED, collection stops in onStop and resumes in onStart.
            viewLifecycleOwner.repeatOnLifecycle(state) { flow.collect { block(it) } }
        }
    }

    /** The page's Next button: on to the next page of the intro. */
    fun onClickNext() {
        // Throws ClassCastException when the host is not an IntroV3Activity.
        val pager = (requireActivity() as IntroV3Activity).binding.vpg
        // Adds one to the pager's current index with a smooth scroll, for example from index 2 to
        // 3.
        pager.setCurrentItem(pager.currentItem + 1, true)
    }

    /** The last page's Start button: the intro is over. */
    fun onClickStart() {
        (requireActivity() as IntroV3Activity).onGetStartedClicked(true)
    }
}
