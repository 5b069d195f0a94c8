package app.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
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
import app.ads.events.AdRequestEvent
import app.ads.events.AdUnavailableEvent
import app.ads.events.BannerAdShownEvent
import app.ads.events.EditorActionResult
import app.ads.events.EditorGroupEvent
import app.ads.events.NativeAdRequestEvent
import app.remoteconfig.RemoteConfigRepository
import app.screen.BaseEventViewModel
import app.screen2.AdSource
import com.elnetra.base.ui.BaseCommonActivity
import com.elnetra.featurefirst.introv3.IntroV3Activity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import views.ViewUtils

/**
 * Base of the pages of the intro pager (intro v2 and v3): a content page with a bottom native ad
 * or a full-screen native ad page. When its view is made the page sets itself up
 * ([setupViews]/[loadImages]) and starts collecting ([observeUiState] and the like); each time
 * it becomes the current page it asks for its ad ([showNativeAd]/[showAd]); when its view goes
 * it lets the ad go ([showInterstitialAd]/[onAdRequested]/[loadAd], which call [prepareAd]). A
 * page's ad container shows its ad events through [bindBannerAd]. Analytics, ads and remote
 * config are the host screen's.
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

    /** [introductionPosition] under the name the v2 content pages use. */
    val pageIndex: Int get() = introductionPosition

    private val screen: BaseCommonActivity<*, *> get() = requireActivity() as BaseCommonActivity<*, *>

    val analytics: AnalyticsManager get() = screen.analytics

    val adManager: AdConfigKey get() = screen.adManager

    val remoteConfig: RemoteConfigRepository get() = screen.remoteConfig

    // The names the v2 pages use for the same two.
    val dataStore: AdConfigKey get() = adManager
    val adConfig: RemoteConfigRepository get() = remoteConfig

    // Traits the pages declare; each page sets them to false.
    open fun isFullscreen(): Boolean = false
    open val isAdEnabled: Boolean get() = false
    open fun shouldHandleBackPress(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets -> onApplyWindowInsets(v, insets) }
        setupViews()
        loadImages()
        observeUiState()
        observeIntroEvents()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        showNativeAd()
        showAd()
    }

    override fun onDestroyView() {
        showInterstitialAd()
        onAdRequested()
        loadAd()
        super.onDestroyView()
    }

    open fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets

    // Setting up the page's views; the v2 pages call it loadImages.
    open fun setupViews() {}
    open fun loadImages() {}

    // Starting the page's collectors, under the three names the pages use.
    open fun observeUiState() {}
    open fun observeIntroEvents() {}
    open fun observeViewModel() {}

    // Asking for the page's ad now that it is the current page.
    open fun showNativeAd() {}
    open fun showAd() {}

    // Letting the page's ad go as its view goes.
    open fun showInterstitialAd() {}
    open fun onAdRequested() {}
    open fun loadAd() {}

    /** Asks for the native ad of [placeName] for page [index], to be shown as soon as it loads. */
    fun AdConfigKey.requestNativeAd(activity: Activity, placeName: String, index: Int) =
        loadInlineAd(activity, placeName, true, index)

    fun AdConfigKey.showNative(activity: Activity, placeName: String, index: Int) =
        requestNativeAd(activity, placeName, index)

    fun AdConfigKey.showInterstitialAd(activity: Activity, placeName: String, index: Int) =
        requestNativeAd(activity, placeName, index)

    /** Stops the ad of [placeName] for page [index]; with [resetCount] a fresh one is loaded. */
    fun AdConfigKey.prepareAd(activity: FragmentActivity, placeName: String, resetCount: Boolean, index: Int) {
        clearAd(activity, placeName, resetCount, index)
    }

    /**
     * Shows an inline ad event of [placeName] for this page in [container]: the placeholder while
     * the ad loads, the ad once loaded, nothing when no ad comes.
     */
    fun bindBannerAd(container: ViewGroup, event: EditorActionResult, placeName: String) {
        val eventPlace = when (event) {
            is AdRequestEvent -> event.adPlace.placeName()
            is BannerAdShownEvent -> event.adPlace.placeName()
            is NativeAdRequestEvent -> event.adPlace.placeName()
            is EditorGroupEvent -> event.adPlace.placeName()
            is AdUnavailableEvent -> event.placeName
        }
        if (eventPlace != placeName || event.retryCount != introductionPosition) return
        when (event) {
            is AdRequestEvent, is NativeAdRequestEvent -> ViewUtils.show(container)
            is BannerAdShownEvent, is EditorGroupEvent -> screen.showInlineAd(container, event)
            is AdUnavailableEvent -> ViewUtils.hide(container)
        }
    }

    /** Collects [flow] while the page's view is at least [state]. */
    fun <T> collectWithLifecycle(flow: Flow<T>, state: Lifecycle.State, block: suspend (T) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(state) { flow.collect { block(it) } }
        }
    }

    /** The page's Next button: on to the next page of the intro. */
    fun onClickNext() {
        val pager = (requireActivity() as IntroV3Activity).binding.vpg
        pager.setCurrentItem(pager.currentItem + 1, true)
    }

    /** The last page's Start button: the intro is over. */
    fun onClickStart() {
        (requireActivity() as IntroV3Activity).onGetStartedClicked(true)
    }
}
