/*
 * Base fragment that resolves its services lazily through Dagger Lazy fields and forwards
 * lifecycle callbacks to Glide and to logging. onViewCreated fixes the setup order: screen
 * tracking, back-press registration, the insets listener, setupViews, observeViewModel and
 * onScreenReady. Subclasses supply binding, screenViewModel and screenArgs, which onStart and
 * onViewCreated read. A companion extension binds inline ad events to a
 * BannerNativeContainerLayout, matching on place name and on the screen's screenId.
 */
package app.screen2

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import analytics.AnalyticsManager
import app.ads.events.AdConfigKey
import app.ads.events.NativeAdRequestEvent
import app.ads.events.AdRequestEvent
import app.ads.events.AdLoadResult
import app.ads.events.AdEvent
import app.ads.events.BannerAdShownEvent
import app.ads.events.FullScreenAdEvent
import app.ads.events.EditorActionResult
import app.ads.events.EditorGroupEvent
import app.ads.events.AdUnavailableEvent
import app.admob.AdmobManager
import base.BindingBase
import app.screen2.AdSource
import com.bumptech.glide.Glide
import app.lifecycle.collectSharedWithLifecycle
import app.lifecycle.collectWithLifecycle
import prefs.AppPreferences
import app.remoteconfig.RemoteConfigRepository
import app.resources.NetworkMonitor
import app.screen.BaseEventViewModel
import app.threading.AppExecutors
import views.hide
import views.show
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.base.ui.BaseFeatureActivity
import dagger.Lazy
import javax.inject.Inject

abstract class FragmentInjector(layoutRes: Int) : Fragment(layoutRes) {
    /**
     * Passed to bindAdEvent as the requester, so with the default 0 only events whose retryCount
     * is 0 change this screen's ad containers.
     */
    open val screenId: Int = 0

    /**
     * The enabled flag is read once, when the fragment is constructed. A back press calls
     * resetState, which hands the work to the view model.
     */
    val backPressedCallback = object : OnBackPressedCallback(isBackCallbackEnabled()) {
        override fun handleOnBackPressed() {
            resetState()
        }
    }

    /**
     * These fields must be injected before any delegate below is first read; reading one earlier
     * throws UninitializedPropertyAccessException on the lateinit field.
     */
    @Inject
    lateinit var appPreferencesLazy: Lazy<AppPreferences>

    @Inject
    lateinit var adsManagerLazy: Lazy<AdConfigKey>

    @Inject
    lateinit var analyticsLazy: Lazy<AnalyticsManager>

    @Inject
    lateinit var remoteConfigLazy: Lazy<RemoteConfigRepository>

    @Inject
    lateinit var networkManagerLazy: Lazy<NetworkMonitor>

    @Inject
    lateinit var stateHolderLazy: Lazy<AppExecutors>

    /**
     * Each Kotlin lazy calls the Dagger Lazy's get() on first access and caches the result in this
     * fragment.
     */
    private val appPreferencesDelegate = lazy { appPreferencesLazy.get() }
    private val adsManagerDelegate = lazy { adsManagerLazy.get() }
    private val eventTrackerDelegate = lazy { analyticsLazy.get() }
    private val remoteConfigDelegate = lazy { remoteConfigLazy.get() }
    private val networkManagerDelegate = lazy { networkManagerLazy.get() }
    private val stateHolderDelegate = lazy { stateHolderLazy.get() }

    val stateHolder by stateHolderDelegate
    protected val appPreferences: AppPreferences by appPreferencesDelegate
    protected val remoteConfig: RemoteConfigRepository by remoteConfigDelegate

    protected val eventTracker by eventTrackerDelegate
    protected val adsManager: AdConfigKey by adsManagerDelegate
    /**
     * Gives code outside subclasses the same instance as the protected adsManager.
     */
    val adManager: AdConfigKey get() = adsManager

    abstract val binding: ViewBinding
    abstract val screenViewModel: BaseEventViewModel
    abstract val screenArgs: AdSource

    var active = true

    var lastCheckState = false

    final override fun onConfigurationChanged(newConfig: Configuration) {
        Glide.with(this@FragmentInjector)
            .onConfigurationChanged(newConfig)
        super.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i("AppScreen", this::class.java.simpleName + " onDestroy")
    }

    override fun onDestroyView() {
        Log.i("AppScreen", this::class.java.simpleName + " onDestroyView")
        // With the ads config enabled, onStop calls onScreenHidden; otherwise it runs here. So for
        // a given flag value it comes from only one of the two callbacks.
        if (!remoteConfig.adsConfig.isConfAdsEnabled) onScreenHidden()
        // Any exception from Glide is swallowed, so super.onDestroyView still runs.
        try {
            Glide.with(this@FragmentInjector).onDestroy()
        } catch (_: Exception) {
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        Log.i("AppScreen", this::class.java.simpleName + " onPause")
    }

    override fun onResume() {
        super.onResume()
        Log.i("AppScreen", this::class.java.simpleName + " onResume")
    }

    override fun onStart() {
        // The view model learns the current screen before super.onStart, so it is set before the
        // started state is reached.
        screenViewModel.currentScreen = screenArgs
        Glide.with(this@FragmentInjector).onStart()
        super.onStart()
        Log.i("AppScreen", this::class.java.simpleName + " onStart")
    }

    override fun onStop() {
        Log.i("AppScreen", this::class.java.simpleName + " onStop")
        Glide.with(this@FragmentInjector).onStop()
        if (remoteConfig.adsConfig.isConfAdsEnabled) onScreenHidden()
        super.onStop()
    }

    open fun onScreenHidden() {
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventTracker.trackScreen(screenArgs.name)
        if (savedInstanceState == null) Log.i(
            "AppScreen",
            this::class.java.simpleName + " onViewCreated savedInstanceState is null"
        ) else {
            Log.i(
                "AppScreen",
                this::class.java.simpleName + " onViewCreated savedInstanceState is non null"
            )
        }

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and added again on the next onViewCreated.
        if (isBackCallbackEnabled()) requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, backPressedCallback
        )

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ::applyInsets)
        // Views are set up before the collectors start, so a value emitted at once finds them
        // ready; onScreenReady runs last.
        setupViews()
        observeViewModel()
        onScreenReady()
    }

    open fun isBackCallbackEnabled() = true
    open fun updateUi() {}
    open fun setupViews() {}
    open fun onPreLoad() {}
    open fun onScreenReady() {}

    abstract fun applyInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat

    open fun observeViewModel() {
        // Ads state follows the started lifecycle only when the remote config enables it
        val adsState =
            if (remoteConfig.adsConfig.isConfAdsEnabled) Lifecycle.State.STARTED else Lifecycle.State.CREATED
        collectWithLifecycle(adsManager.preventAdsState, adsState) {
        }

        collectWithLifecycle(
            networkManagerDelegate.value.networkStateFlow, Lifecycle.State.RESUMED
        ) {
        }

        // The hosting activity must be a BaseFeatureActivity, or this cast throws
        // ClassCastException.
        collectWithLifecycle(
            (requireActivity() as BaseFeatureActivity<*, *, *>).viewModel.uiEvents,
            Lifecycle.State.STARTED
        ) {
        }

        // This requires the injected ad config object to be an AdmobManager; any other
        // implementation makes the cast throw.
        collectSharedWithLifecycle(
            (adsManager as AdmobManager).reloadDelayState, Lifecycle.State.CREATED
        ) {
        }
    }

    open fun resetState() {
        // Back presses reach the view model through this method, so an override that skips super
        // stops that handling.
        screenViewModel.handleEvent()
    }

    fun sendEvent(event: BindingBase) {
        screenViewModel.sendEvent(event)
    }

    /**
     * Only events whose place name and targetScreenId match this screen change the layout, so
     * several containers and screens can share one event stream (see [bindAdEvent]).
     */
    fun bindBannerAd(
        layoutBannerNative: BannerNativeContainerLayout,
        uiResource: EditorActionResult,
        adPlaceName: String
    ) = layoutBannerNative.bindAdEvent(adsManager, uiResource, adPlaceName, screenId)

    /**
     * Only a ready AdEvent for this place reaches resume. Non-ready states are dropped
     * whatever they are. Being crossinline, resume cannot return from the caller.
     */
    inline fun handleAdResult(
        uiResource: FullScreenAdEvent,
        adPlaceName: String,
        crossinline resume: (value: Int) -> Unit
    ) {
        // resume runs only for rewarded events of this place, with their amount. For non-rewarded
        // events every result branch does nothing.
        if (uiResource is AdEvent && uiResource.placeName == adPlaceName) {
            if (uiResource.rewarded) {
                resume.invoke(uiResource.amount)
            } else when (uiResource.result) {
                AdLoadResult.Ready -> Unit
                AdLoadResult.LoadError -> Unit
                AdLoadResult.NotReady, AdLoadResult.NetworkError, AdLoadResult.Finished -> Unit
            }
        }
    }

    companion object
}

/**
 * Shows an inline ad event of [adPlaceName] asked for by [requester] in this container: load
 * requests show it sized for the place (its placeholder), AdUnavailableEvent (no ad will come) hides
 * it, a loaded ad is marked displayed in [adsManager] and added. Events of other places or
 * requesters leave it as it is.
 */
fun BannerNativeContainerLayout.bindAdEvent(
    adsManager: AdConfigKey,
    uiResource: EditorActionResult,
    adPlaceName: String,
    requester: Int,
) {
    // Each branch needs both the place name and retryCount equal to requester. For example, an
    // AdRequestEvent for the right placement with retryCount 1 is ignored by a screen whose
    // screenId is 0. Event types not listed leave the container unchanged.
    when (uiResource) {
        is AdRequestEvent -> if (uiResource.adPlace.placement == adPlaceName && uiResource.retryCount == requester) {
            setAdSize(uiResource.adPlace)
            show()
        }

        is NativeAdRequestEvent -> if (uiResource.adPlace.placement == adPlaceName && uiResource.retryCount == requester) {
            setAdSize(uiResource.adPlace)
            show()
        }

        is AdUnavailableEvent -> if (uiResource.placeName == adPlaceName && uiResource.retryCount == requester) {
            hide()
        }

        is BannerAdShownEvent -> {
            val adPlace = uiResource.adPlace
            if (adPlace.placement == adPlaceName && uiResource.retryCount == requester) run {
                // The manager is told about the ad before it is shown and added, and it gets the
                // retryCount, which equals requester at this point.
                adsManager.onAdDisplayed(adPlace, uiResource.retryCount)
                show()
                addBannerAd(uiResource.ad, adPlace)
            }
        }

        is EditorGroupEvent -> {
            val adPlace = uiResource.adPlace
            if (adPlace.placement == adPlaceName
                && uiResource.retryCount == requester
            ) {
                adsManager.onAdDisplayed(adPlace, uiResource.retryCount)
                show()
                addNativeAd(uiResource.ad, adPlace)
            }
        }
    }
}
