package app.splash

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.config.SplashScreenConfig
import analytics.AnalyticsManager
import app.remoteconfig.RemoteConfigRepository
import com.elnetra.base.BaseApp
import com.elnetra.featurefirst.splash.SplashActivity
import prefs.AppPreferences
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SplashViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val appPreferences: Lazy<AppPreferences>,
    val analyticsManager: Lazy<AnalyticsManager>,
    val remoteConfigRepository: Lazy<RemoteConfigRepository>,
) : ViewModel() {

    /**
     * The fields below are plain vars set from the activity and its timer; they keep no locking,
     * so they are meant to be changed from the main thread.
     */
    var isConfigFetched = false
    var isAdManagerReady = false
    var isActivityResumed = false

    /** Set by the first ad result of either source; later results only count as completion. */
    var hasAdResult = false
    var isAdLoaded = false
    var isAdLoading = false
    var isAdFailed = false
    var isAdCompleted = false

    /** Shows the ad kind that is not configured instead of the configured one. */
    var useFallbackAd = false

    /**
     * Lets the splash move on without an ad once none is loaded or showing: always for premium
     * users, for everyone else once the countdown has ended (see [allowSkip]).
     */
    var canSkipAd = false
        get() = field || appPreferences.get().isPremium()

    /** Fetch config and ads again the next time the activity resumes. */
    var shouldRefetchConfig = false
    var wasTimerResumed = false

    /** Countdown state in milliseconds; elapsedMillis is written by the timer on every tick. */
    var elapsedMillis: Long = 0
    var timerEndMillis: Long = 0
    var adStartMillis: Long = 0
    var timerIntervalMillis: Long = 0

    /** Set once the next screen was opened, so later ad events cannot open it a second time. */
    var hasNavigated = false
        private set

    /** Launcher shortcut target from the intent ("" for a plain launch). */
    val shortcutAction: String =
        savedStateHandle.get<String>("KEY_SHORTCUT_TARGET_SCREEN").orEmpty()

    /** True when the daily reminder notification opened the app. */
    val fromDailyNotification: Boolean =
        savedStateHandle.get<Boolean>("EXTRA_SCHEDULE_DAILY_NOTIFICATION") ?: false

    /**
     * Ad places of the splash: the app-open ad and the interstitial. A document opened from
     * another app (being imported, see BaseApp.isClearing) and the first open have their own
     * places. Read when first asked for, after the import has started.
     */
    val splashInterstitialId: String by lazy {
        when {
            BaseApp.isClearing -> "open_app_other"
            appPreferences.get().isFirstOpen -> "open_app_first"
            else -> "open_app"
        }
    }
    val nativeAdId: String by lazy {
        when {
            BaseApp.isClearing -> "open_other"
            appPreferences.get().isFirstOpen -> "open_first"
            else -> "open"
        }
    }

    /** Asks the activity to check again whether it can move on. No replay. */
    val uiEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Loading starts as soon as the view model is created and is cancelled with viewModelScope.
     */
    init {
        viewModelScope.launch {
            SplashInitCoroutine(this@SplashViewModel).run()
        }
    }

    /** The countdown has ended: the splash may now leave without an ad. */
    fun allowSkip() {
        canSkipAd = true
        uiEvents.tryEmit(Unit)
    }

    /** The splash timings and ad kinds from remote config. */
    fun getSplashData(): SplashScreenConfig = remoteConfigRepository.get().splashScreenConfig

    /** Opens the screen after the splash, once per view model. */
    fun openNextScreen(activity: SplashActivity) {
        if (hasNavigated) return
        hasNavigated = true
        SplashFinishAction(activity, 0).invoke()
    }
}
