package app.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsManager
import prefs.AppPreferences
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SplashViewModel @Inject constructor(
    val appPreferences: Lazy<AppPreferences>,
    val analyticsManager: Lazy<AnalyticsManager>,
) : ViewModel() {

    /**
     * The fields below are plain vars set from the activity and event handlers; they keep no
     * locking, so they are meant to be changed from one thread.
     */
    var startTime: Long = 0
    var timeoutMs: Long = 0
    var interstitialRequested = false
    var adReady = false
    var adRequesting = false
    var adFailed = false
    var adLoading = false
    var splashDone = false
    var waitForAd = false
    var hasTimedOut = false
    var bannerShown = false
    var flowStarted = false
    var billingStarted = false
    var dialogDeferred = false
    var shouldShowDialog = false
    var elapsedMs: Long = 0
    var lastTickMs: Long = 0

    /**
     * No replay: a value emitted before anyone collects is lost.
     */
    val uiState = MutableSharedFlow<Boolean>()

    /**
     * Loading starts as soon as the view model is created and is cancelled with viewModelScope.
     */
    init {
        viewModelScope.launch {
            SplashInitCoroutine(this@SplashViewModel).run()
        }
    }
}
