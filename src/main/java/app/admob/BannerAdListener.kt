/*
 * Listens to load and click events of banner and native ads and drives their tracker. A click
 * preloads the tracker's place, and closing a collapsible banner stamps lastAdRequestTime. A
 * failed load is reported to Crashlytics and to the manager when the network is up, then a retry
 * count and delay list from remote config decide between launching retryLoadCoroutine and stopping
 * the tracker. A successful banner load marks the holder loaded and, when it is ready, starts a
 * BannerAdLoadJob.
 */
package app.admob

import analytics.AnalyticsTracker
import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import app.ads.holder.BannerAdHolder
import app.ads.holder.NativeAdHolder
import app.ads.holder.TrackerBase
import kotlinx.coroutines.launch
import app.state.BannerAdPlace
import app.remoteconfig.AdConfigProvider
import app.analytics.AnalyticsLogger
import app.resources.NetworkMonitor

class BannerAdListener(
    private val activity: Activity,
    private val adManager: AdmobManager,
    private val adState: TrackerBase
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        adState.run {
            adManager.preloadPlace(getState().placeName())
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        adState.run {
            val place = getState()
            // Only banners with a non-blank collapsible value update lastAdRequestTime on close.
            if (place is BannerAdPlace) {
                val collapsible = place.collapsible
                if (!collapsible.isNullOrBlank()) {
                    val placement = place.placeName()
                    Log.i("AdmobManager", "$name $placement banner collapsible closed")
                    val now = AnalyticsLogger.now()
                    adManager.lastAdRequestTime = now
                }
            }
        }
    }

    override fun onAdFailedToLoad(loadError: LoadAdError) {
        super.onAdFailedToLoad(loadError)
        adState.run {
            val placement = getState().placeName()
            Log.i(
                "AdmobManager",
                "$name $placement onAdFailedToLoad with code: ${loadError.code};  ${loadError.message}"
            )
            val crashlytics = Firebase.crashlytics
            crashlytics.recordException(Throwable(loadError.code.toString() + "; " + loadError.message))

            var retry = 0
            // Clears the pause so that retryLoadCoroutine, which drops retries for paused
            // trackers, can reload later.
            paused = false

            if (NetworkMonitor.isNetworkAvailable(activity)) {
                adManager.onAdPlaceLoadFailed(this)
            }

            var retryDelays: List<Long> = emptyList()

            val primary = adManager.getAdUnit(getState())
            // same is true when the unit picked by getAdUnit has the same id as the place's own
            // unit; it selects retryDelaysAlt instead of retryDelays.
            val same = primary.id() == getState().adUnit.id()
            val remoteRepo = adManager.remoteConfigRepository
            if (this is BannerAdHolder) {
                isLoadSuccess = false
                val cfg = (remoteRepo as AdConfigProvider).bannerAdsConfig
                retry = cfg.maxRetry
                retryDelays = if (same) cfg.retryDelaysAlt else cfg.retryDelays
            } else if (this is NativeAdHolder) {
                // Reading the config loads it for the region tier when none is cached yet.
                val cfg = (remoteRepo as AdConfigProvider).nativeAdsConfig
                retry = cfg.maxRetry
                retryDelays = if (same) cfg.retryDelaysAlt else cfg.retryDelays
            }

            // There is no retry when remote config allows none, the tracker is disabled or no
            // delays are configured; the tracker is stopped instead.
            if (retry > 0 && enabled && retryDelays.isNotEmpty()) {
                // retryCount is raised inside retryLoadCoroutine, so with maxRetry 3 and a count
                // starting at 0, failures at counts 0, 1 and 2 retry and the fourth failure stops
                // the tracker.
                if (retryCount in 0..<retry) {
                    adManager.scope.launch {
                        retryLoadCoroutine(this@run, placement, retryDelays, adManager, activity)
                    }
                } else {
                    Log.i("AdmobManager", "$name $placement retry exceeded count.")
                    stop()
                }
            } else {
                Log.i("AdmobManager", "$name $placement not retry")
                stop()
            }
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        (adManager.analyticsManager as AnalyticsTracker).appEventsLogger.logEvent("AdImpression")
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // Load completion is handled here only for banners; native holders return unchanged.
        if (adState !is BannerAdHolder) {
            return
        }
        adState.run {
            Log.i("AdmobManager", "BannerAd ${adPlace.placeName()} onAdLoaded")
            startedAt = AnalyticsLogger.now()
            paused = false
            isLoadSuccess = true
            // The notification job is launched only when the holder is ready and is kept in
            // jobNotifyBannerLoaded.
            if (ready) {
                jobNotifyBannerLoaded = adManager.scope.launch {
                    BannerAdLoadJob(this@run, adManager)(this)
                }
            }
        }
    }
}
