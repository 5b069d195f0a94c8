/*
 * Hosts a chain of fragment screens in one container and connects them to a view model. onCreate
 * sets the insets and back callback, starts every collector through observeState, and opens the
 * first screen only when there is no saved state. The view model's fetching flag follows the
 * activity: it is set true in onResume and false in onStop. A held currentEvent is handed out in
 * onResume when the active flag is set. Every screen goes through commitScreen, which keeps at
 * most one back stack entry per fragment class.
 */
package com.elnetra.base.ui

import app.screen.BackPressListener
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import androidx.window.layout.WindowInfoTracker
import analytics.AnalyticsManager
import app.admob.AdRouter
import app.coroutines.ScreenType
import app.admob.AdmobManager
import app.ads.events.AdClickEvent
import app.ads.events.AdConfigKey
import app.remoteconfig.AdConfigProvider
import app.remoteconfig.RemoteConfigRepository
import app.resources.NetworkMonitor
import app.screen.ActivityFlowCollector
import app.screen.BaseEventViewModel
import app.screen.DependencyProvider
import app.screen.flowConsumeJob
import app.screen.resumeCollectJob
import app.screen.resumedCollectJob
import app.screen.startedObserveJob
import app.threading.AppExecutors
import app.transitions.ScreenTransitions
import base.BindingBase
import dagger.Lazy
import fb.ActivityViews
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import prefs.AppPreferences
import javax.inject.Inject

/**
 * Base of the activities that show a flow of fragment screens in one container ([containerId]).
 * The layout given to the constructor is set as content; on a fresh start [onInitialize] opens the
 * first screen. The view model's events go to [handleEvent] while the activity is resumed; one that
 * comes while it is not is handled at the next resume. Back asks the view model
 * ([BaseEventViewModel.handleEvent]). [onPreStart] runs when the ad block state changes and when
 * the device comes back online, [onAdPlaceLoaded] when the user clicks one of its inline ads. Hilt
 * fills the lazies (subclasses are `@AndroidEntryPoint(BaseFeatureActivity::class)`).
 */
abstract class BaseFeatureActivity<E : BindingBase, VM : BaseEventViewModel, VB : ViewBinding>(
    @LayoutRes layoutId: Int,
) : AppCompatActivity(layoutId) {

    /**
     * Injected lateinit lazies; reading one before injection in onCreate throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appPreferencesLazy: Lazy<AppPreferences>

    @Inject
    lateinit var adsManagerLazy: Lazy<AdConfigKey>

    @Inject
    lateinit var analyticsManagerLazy: Lazy<AnalyticsManager>

    @Inject
    lateinit var remoteConfigRepositoryLazy: Lazy<RemoteConfigRepository>

    @Inject
    lateinit var networkConnectionManagerLazy: Lazy<NetworkMonitor>

    @Inject
    lateinit var appExecutorsLazy: Lazy<AppExecutors>

    @Inject
    lateinit var appOpenAdManagerLazy: Lazy<AdRouter>

    /**
     * These lazies run their DependencyProvider on first read; the values are cast to their types
     * by the getters below.
     */
    @Suppress("UNCHECKED_CAST")
    val appSettingsProvider = lazy(DependencyProvider(this, 0)) as kotlin.Lazy<AppPreferences>
    private val adsManagerValue = lazy(DependencyProvider(this, 1))
    private val analyticsValue = lazy(DependencyProvider(this, 2))
    private val remoteConfigValue = lazy(DependencyProvider(this, 3))
    private val networkMonitorValue = lazy(DependencyProvider(this, 4))

    /** The ads manager. */
    val adsManager: AdConfigKey get() = adsManagerValue.value as AdConfigKey

    val analytics: AnalyticsManager get() = analyticsValue.value as AnalyticsManager

    val remoteConfig: RemoteConfigRepository get() = remoteConfigValue.value as RemoteConfigRepository

    private val networkMonitor: NetworkMonitor get() = networkMonitorValue.value as NetworkMonitor

    abstract val binding: VB

    abstract val viewModel: VM

    /** The view the screens go in. */
    abstract val containerId: Int

    /**
     * Registered with the dispatcher in onCreate, tied to this activity's lifecycle.
     */
    private val backCallback = BackPressListener(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(ActivityViews.getContentView(this)) { v, insets ->
            applyWindowInsets(v, insets)
        }
        onBackPressedDispatcher.addCallback(this, backCallback)
        // Runs on every creation, including a re-creation, so collectors exist whatever the saved
        // state.
        observeState()
        // After a restart the fragment manager brings the screens back.
        if (savedInstanceState == null) {
            onInitialize()
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on each resume and cleared in onStop, so it is true from resume until the next stop.
        viewModel.fetching = true
        if (viewModel.active) {
            // Cleared before dispatching, so the held event is given to handleEvent once, not
            // again at the next resume.
            viewModel.active = false
            viewModel.currentEvent?.let { dispatchEvent(it) }
        }
    }

    override fun onStop() {
        viewModel.fetching = false
        super.onStop()
    }

    /** Pads the layout clear of the system bars. */
    open fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }

    /** Opens the first screen; runs on a fresh start. */
    abstract fun onInitialize()

    /** Starts collecting flows; runs once in onCreate. */
    open fun observeState() {
        val activity = this
        // With releaseAdsOnStop the ad block state is watched only while started.
        val adsState = if ((remoteConfig as AdConfigProvider).getAppRawConfig().releaseAdsOnStop) {
            Lifecycle.State.STARTED
        } else {
            Lifecycle.State.CREATED
        }
        // Each watcher gets its own coroutine in lifecycleScope, so each ends when the activity is
        // destroyed.
        lifecycleScope.launch { resumeCollectJob(activity, adsState, adsManager.preventAdsState, activity) }
        lifecycleScope.launch { resumedCollectJob(activity, networkMonitor.networkStateFlow, activity) }
        lifecycleScope.launch {
            startedObserveJob(activity, WindowInfoTracker.getOrCreate(activity).windowLayoutInfo(activity), activity)
        }
        consumeEvents()
        // When the ads manager is not an AdmobManager this returns early; consumeEvents has
        // already run, so events are still handled.
        val admob = adsManager as? AdmobManager ?: return
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Each click event is reduced to its place name before it reaches the collector.
                admob.adEventState.filterIsInstance<AdClickEvent>().map { it.placeName }
                    .collect(ActivityFlowCollector(activity, 4))
            }
        }
    }

    /** Hands each event of the view model to [handleEvent]: at once while resumed, else on resume. */
    open fun consumeEvents() {
        // Collection lives in lifecycleScope; a subclass override that skips this call leaves the
        // view model's uiEvents uncollected.
        lifecycleScope.launch { flowConsumeJob(viewModel.uiEvents, this@BaseFeatureActivity) }
    }

    /** Requests the screen's ads. */
    open fun onPreStart() {}

    /** The user clicked the inline ad of [adPlaceName]. */
    open fun onAdPlaceLoaded(adPlaceName: String) {}

    /** Handles one event of the view model; subclasses call super first. */
    open fun handleEvent(event: E) {}

    @Suppress("UNCHECKED_CAST")
    fun dispatchEvent(event: BindingBase) {
        // The cast to E is unchecked, so the caller must pass an event of this activity's event
        // type.
        handleEvent(event as E)
    }

    fun handleBackPressed() {
        // Back presses are handed to the view model's handleEvent, which decides what the press
        // does.
        viewModel.handleEvent()
    }

    /**
     * Puts [fragment] over the current screen, on the back stack under its class name, with the
     * transition of [type] when given.
     */
    fun addFragment(fragment: Fragment, type: ScreenType? = null) {
        commitScreen(fragment, type, replace = false)
    }

    /** Puts [fragment] in place of the current screen, like [addFragment]. */
    fun replaceFragment(fragment: Fragment, type: ScreenType? = null) {
        commitScreen(fragment, type, replace = true)
    }

    // One back stack entry per screen class: an earlier one of the same class is popped first.
    private fun commitScreen(fragment: Fragment, type: ScreenType?, replace: Boolean) {
        // The class name serves as both the fragment tag and the back stack name, so a screen of
        // the same class can be found again.
        val name = fragment.javaClass.name
        if (supportFragmentManager.findFragmentByTag(name) != null) {
            // Example: with stack A, B, C, adding a new B pops C and B first, leaving A, B.
            supportFragmentManager.popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        val transaction = supportFragmentManager.beginTransaction()
        if (type != null) {
            // Without a type the transaction has no custom animations.
            ScreenTransitions.setAnimations(transaction, type)
        }
        // Lets the fragment manager reorder and merge the operations of this transaction.
        transaction.setReorderingAllowed(true)
        if (replace) {
            transaction.replace(containerId, fragment, name)
        } else {
            transaction.add(containerId, fragment, name)
        }
        // Allowing state loss avoids an exception when committing after the state is saved; such a
        // commit is not kept in the saved state.
        transaction.addToBackStack(name).commitAllowingStateLoss()
    }
}
