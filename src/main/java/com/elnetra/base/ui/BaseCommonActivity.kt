package com.elnetra.base.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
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
import app.ads.events.BannerAdShownEvent
import app.ads.events.EditorActionResult
import app.ads.events.EditorGroupEvent
import app.ads.events.FullScreenAdEvent
import app.remoteconfig.RemoteConfigRepository
import app.screen.BaseEventViewModel
import com.google.android.gms.ads.nativead.NativeAdView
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

    val analytics: AnalyticsManager get() = analyticsLazy.get()

    /** The ads manager. */
    val adManager: AdConfigKey get() = dataStoreLazy.get()

    val remoteConfig: RemoteConfigRepository get() = remoteConfigLazy.get()

    val appSettings: AppPreferences get() = appSettingsLazy.get()

    abstract val binding: VB

    abstract val viewModel: VM

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (shouldHandleBackPress()) {
                onBackPress()
            } else {
                // Let the next callback (or the default, finishing the activity) take it.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(ActivityViews.getContentView(this)) { v, insets ->
            applyWindowInsets(v, insets)
        }
        onBackPressedDispatcher.addCallback(this, backCallback)
        onInitialize()
        observeState()
        onDataReady()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                networkConnectionManagerLazy.get().networkStateFlow.collect {
                    viewModel.networkOn = NetworkMonitor.isNetworkAvailable(this@BaseCommonActivity)
                    onPreStart()
                }
            }
        }
    }

    override fun onDestroy() {
        if (isFinishing) onLeaveScreen()
        super.onDestroy()
    }

    /** Pads the layout clear of the system bars. */
    open fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }

    /** Sets up views and listeners; runs once, right after the content is set. */
    open fun onInitialize() {}

    /** Starts collecting flows; runs once after [onInitialize]. */
    open fun observeState() {
        val admob = adManager as? AdmobManager ?: return
        collectFlow(admob.failureCountState.filterIsInstance<AdClickEvent>()) {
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
        lifecycleScope.launch {
            repeatOnLifecycle(state) { flow.collect { block(it) } }
        }
    }

    /** Runs [action] once the full-screen ad of [placeName] is over. */
    fun handleAdClick(event: FullScreenAdEvent, placeName: String, action: () -> Unit) {
        if (event is AdEvent && event.placeName == placeName) {
            action()
        }
    }

    /**
     * Puts a loaded inline ad of an event from [AdConfigKey.retryLimitState] into [container]
     * (replacing what it held) and shows it. Returns false, leaving the container as it is, for
     * events that carry no ad.
     */
    fun showInlineAd(container: ViewGroup, event: EditorActionResult): Boolean {
        val adView: View = when (event) {
            is BannerAdShownEvent -> event.ad.also { adManager.onAdDisplayed(event.adPlace, event.retryCount) }
            is EditorGroupEvent -> nativeAdView(event).also { adManager.onAdDisplayed(event.adPlace, event.retryCount) }
            else -> return false
        }
        (adView.parent as? ViewGroup)?.removeView(adView)
        container.removeAllViews()
        container.addView(
            adView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER),
        )
        container.visibility = View.VISIBLE
        return true
    }

    // A plain native ad layout: headline, body and call to action.
    private fun nativeAdView(event: EditorGroupEvent): View {
        val ad = event.ad
        val pad = (8 * resources.displayMetrics.density).toInt()
        val headline = TextView(this).apply { text = ad.headline; setTypeface(typeface, android.graphics.Typeface.BOLD) }
        val body = TextView(this).apply { text = ad.body.orEmpty(); visibility = if (ad.body.isNullOrBlank()) View.GONE else View.VISIBLE }
        val action = Button(this).apply { text = ad.callToAction.orEmpty(); visibility = if (ad.callToAction.isNullOrBlank()) View.GONE else View.VISIBLE }
        val column = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(headline)
            addView(body)
            addView(action)
        }
        return NativeAdView(this).apply {
            addView(column)
            headlineView = headline
            bodyView = body
            callToActionView = action
            setNativeAd(ad)
        }
    }
}
