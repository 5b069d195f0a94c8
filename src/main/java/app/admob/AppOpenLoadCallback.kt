/*
 * Handles the outcome of one app-open ad load for a single slot holder. A failure logs and reports
 * the error, then either gives up on the unit or schedules a delayed reload on the router's scope.
 * A success stores the ad, restarts the router's expiry timer and shows the ad at once if the slot
 * was waiting for it. Both paths clear the slot's paused flag.
 */
package app.admob

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import app.ads.holder.AppOpenAdHolder
import callbacks.PaidEventListener
import kotlinx.coroutines.launch
import app.resources.NetworkMonitor

class AppOpenLoadCallback(
    private val adUnitId: String,
    private val requestTime: Long,
    private val slotState: AppOpenAdHolder,
    private val manager: AdRouter,
    private val activity: Activity,
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        val id = adUnitId
        Log.i("AdmobManager", "AppOpenAd $id load failed; with code: ${adError.code}; ${adError.message}")
        Firebase.crashlytics.recordException(Throwable("AppOpenAd load failed $id with code: ${adError.code}; ${adError.message}"))
        slotState.paused = false
        // The failure is passed to the manager only while a network is available.
        if (NetworkMonitor.isNetworkAvailable(activity)) manager.admobManager.onAdPlaceLoadFailed(slotState)
        val appOpenAdsConfig = manager.configProvider.getAppOpenAdsConfig()
        val adPlace = slotState.adPlace
        // Picks the same-unit delays when the configured unit for this place is the place's base
        // unit.
        val isAdUnitId = manager.admobManager.getAdUnit(adPlace).id() == adPlace.adUnit.id()
        val retryLimit = appOpenAdsConfig.retryCount
        val delays = if (isAdUnitId) appOpenAdsConfig.retryDelaysSameUnit else appOpenAdsConfig.retryDelays
        val retryCount = slotState.retryCount
        // Gives up when the counter is negative, has reached the configured limit, or no delays
        // exist; the unit is then marked failed and the slot stopped.
        if (retryCount < 0 || retryCount >= retryLimit || delays.isEmpty()) {
            Log.i("AdmobManager", "AppOpenAd $id load failed")
            manager.markFailed(id)
            slotState.stop()
            return
        }
        val retryIndex = slotState.retryCount
        slotState.retryCount++
        val delay = if (slotState.retryCount >= delays.size) delays.last() else delays[retryIndex].toLong()
        Log.i("AdmobManager", "AppOpenAd $id retry load ${slotState.retryCount}")
        val coroutineScope = manager.scope
        val activity = activity
        val adUnitId = adUnitId
        coroutineScope.launch { RetryLoadTask(manager, activity, adUnitId, delay).run() }
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        val duration = System.currentTimeMillis() - requestTime
        val id = adUnitId
        Log.i("AdmobManager", "AppOpenAd $id loaded; $duration")
        ad.setOnPaidEventListener(PaidEventListener(9, ad, manager))
        slotState.paused = false
        slotState.appOpenAd = ad
        val coroutineScope = manager.scope
        val id2 = id
        coroutineScope.launch { SaveKeyTask3(manager, id2).run() }
        // An earlier expiry timer is stopped first, so only one runs per router.
        manager.adTimer?.let { timer -> timer.stop(); manager.adTimer = null }
        // Loaded ad expires after four hours
        val timer2 = AppOpenTimer(manager, 4 * 3600000L)
        manager.adTimer = timer2
        timer2.start()
        // A slot still marked running gets the ad shown now, then the flag is cleared.
        if (slotState.running) {
            manager.showInterstitial(activity, id)
            slotState.running = false
        }
    }
}
