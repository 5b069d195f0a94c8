/*
 * Runs a fixed call order for a full-screen screen and gives subclasses hooks to fill in. onCreate
 * first pads the content view for the system bars and registers the back callback. It then calls
 * the three one-time hooks in order. After that it collects the network state while started,
 * refreshing viewModel.networkOn before each onPreStart. Back presses pass through backCallback,
 * which either calls onBackPress or hands the press on. The services come from Dagger lazies, so
 * each is built on its first use; they are not set before onCreate.
 */
package com.elnetra.base.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import analytics.AnalyticsManager
import app.admob.AdmobManager
import app.ads.events.AdClickEvent
import app.ads.events.AdEvent
import app.ads.events.AdConfigKey
import app.ads.events.FullScreenAdEvent
import app.remoteconfig.RemoteConfigRepository
import app.screen.BaseEventViewModel
import dagger.Lazy
import fb.ActivityViews
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import prefs.AppPreferences
import javax.inject.Inject
import app.resources.NetworkMonitor

/**
 * Base of the full-screen activities. The layout given to the constructor is set as content; the
 * screen then goes through [onInitialize], [observeState] and [onDataReady] once, [onPreStart]
 * each time it starts and each time the network comes or goes, [onAdPlaceLoaded] when the user
 * clicks one of its inline ads, and [onLeaveScreen] when it finishes. Hilt fills the lazies
 * (subclasses are `@AndroidEntryPoint(BaseCommonActivity::class)`).
 */
abstract class BaseCommonActivity<VM : BaseEventViewModel, VB : ViewBinding>(
    @LayoutRes contentLayoutId: Int,
) : AppCompatActivity(contentLayoutId) {

    /**
     * The injected lazies are lateinit, so any access before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analyticsLazy: Lazy<AnalyticsManager>

    @Inject
    lateinit var dataStoreLazy: Lazy<AdConfigKey>

    @Inject
    lateinit var remoteConfigLazy: Lazy<RemoteConfigRepository>

    @Inject
    lateinit var appSettingsLazy: Lazy<AppPreferences>

    @Inject
    lateinit var networkConnectionManagerLazy: Lazy<NetworkMonitor>

    /**
     * Each access goes through the Dagger Lazy, which builds the instance at the first get() and
     * returns that same instance afterwards.
     */
    val analytics: AnalyticsManager get() = analyticsLazy.get()

    /** The ads manager. */
    val adManager: AdConfigKey get() = dataStoreLazy.get()

    val remoteConfig: RemoteConfigRepository get() = remoteConfigLazy.get()

    val appSettings: AppPreferences get() = appSettingsLazy.get()

    abstract val binding: VB

    abstract val viewModel: VM

    /**
     * Enabled from the start and tied to this activity's lifecycle in onCreate.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (shouldHandleBackPress()) {
                onBackPress()
            } else {
                // Let the next callback (or the default, finishing the activity) take it.
                isEnabled = false
                // Without disabling first, the dispatcher would hand the press straight back to
                // this callback, calling itself again without end.
                onBackPressedDispatcher.onBackPressed()
                // Turned on again so the next back press comes here too.
                isEnabled = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies insets to the activity's content view; the returned insets are not consumed, so
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(ActivityViews.getContentView(this)) { v, insets ->
            applyWindowInsets(v, insets)
        }
        onBackPressedDispatcher.addCallback(this, backCallback)
        // This order is kept: views exist before flows are collected, and collection starts before
        // data is filled in.
        onInitialize()
        observeState()
        onDataReady()
        lifecycleScope.launch {
            // Collection stops at each stop and starts again at each start, so onPreStart does not
            // run while the screen is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                networkConnectionManagerLazy.get().networkStateFlow.collect {
                    // The flag is read fresh from NetworkMonitor, not from the emitted value.
                    viewModel.networkOn = NetworkMonitor.isNetworkAvailable(this@BaseCommonActivity)
                    onPreStart()
                }
            }
        }
    }

    override fun onDestroy() {
        // isFinishing is false when the activity is destroyed only to be re-created, for example
        // on rotation, so onLeaveScreen runs only when the screen really ends.
        if (isFinishing) onLeaveScreen()
        super.onDestroy()
    }

    /** Pads the layout clear of the system bars. */
    open fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // With a 24 px status bar and a 48 px navigation bar at the bottom, the view gets top
        // padding 24 and bottom padding 48.
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }

    /** Sets up views and listeners; runs once, right after the content is set. */
    open fun onInitialize() {}

    /** Starts collecting flows; runs once after [onInitialize]. */
    open fun observeState() {
        // When the ads manager is not an AdmobManager no click events are collected, so
        // onAdPlaceLoaded never runs.
        val admob = adManager as? AdmobManager ?: return
        // Only AdClickEvent items pass; each one calls onAdPlaceLoaded with its placeName.
        collectFlow(admob.adEventState.filterIsInstance<AdClickEvent>()) {
            onAdPlaceLoaded(it.placeName)
        }
    }

    /** Fills the views with data; runs once after [observeState]. */
    open fun onDataReady() {}

    /** Requests the screen's ads; runs at each start and network change. */
    open fun onPreStart() {}

    /** Drops the screen's ads; runs when the screen finishes. */
    open fun onLeaveScreen() {}

    /** The user clicked the inline ad of [adPlaceName]. */
    open fun onAdPlaceLoaded(adPlaceName: String) {}

    /** When true, back goes to [onBackPress]; otherwise the default back handling runs. */
    open fun shouldHandleBackPress(): Boolean = false

    open fun onBackPress() {
        finish()
    }

    /** Closes the screen when it is no longer needed; screens may keep themselves open. */
    open fun finishIfNotNeeded() {
        finish()
    }

    /** Collects [flow] while the screen is at least [state]. */
    fun <T> collectFlow(
        flow: Flow<T>,
        state: Lifecycle.State = Lifecycle.State.CREATED,
        block: suspend (T) -> Unit,
    ) {
        // Each call starts its own coroutine; with the default CREATED it collects from here until
        // the activity is destroyed.
        lifecycleScope.launch {
            repeatOnLifecycle(state) { flow.collect { block(it) } }
        }
    }

    /** Runs [action] once the full-screen ad of [placeName] is over. */
    fun handleAdClick(event: FullScreenAdEvent, placeName: String, action: () -> Unit) {
        // The action runs only when the event is an AdEvent whose placeName equals placeName; any
        // other event does nothing.
        if (event is AdEvent && event.placeName == placeName) {
            action()
        }
    }
}
