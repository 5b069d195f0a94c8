/*
 * Handles full-screen events for interstitial, rewarded-interstitial and rewarded-video trackers.
 * Showing dismisses the loading UI, marks the tracker finished and may report the show. Dismissal
 * resets the tracker, works out the reward result, stops the tracker, reloads preload places and
 * sends a Finished event. A failed show is reported to Crashlytics and sends a failure event and,
 * except for the app-open places, also a Finished event. Interstitial dismissals also drive the
 * shared TimerState and its ResetTimer.
 */
package app.admob

import analytics.AnalyticsTracker
import android.app.Activity
import android.util.Log
import app.ads.AdUi
import app.ads.events.AdLoadResult
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import app.ads.holder.InterstitialAdHolder
import app.ads.holder.ResetTimer
import app.ads.holder.RewardedInterstitialAdHolder
import app.ads.holder.RewardedVideoAdHolder
import app.ads.holder.TimerState
import app.ads.holder.TrackerBase
import kotlinx.coroutines.launch
import app.state.AdType
import app.remoteconfig.AdConfigProvider
import app.analytics.AnalyticsLogger

class FullScreenAdCallback(
    private val activity: Activity,
    private val adManager: AdmobManager,
    private val adState: TrackerBase
) : FullScreenContentCallback() {
    override fun onAdClicked() {
        super.onAdClicked()
        adState.run {
            adManager.preloadPlace(getState().placeName())
        }
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        adState.run {
            val placement = getState().placeName()
            Log.i("AdmobManager", "$name $placement Dismissed")

            var rewarded = false
            var amount = 0

            // finished is set true in onAdShowedFullScreenContent and reset here once the ad
            // closes.
            finished = false


            AdUi.dismissLoading(activity)


            TimerState.startTime = AnalyticsLogger.now()


            if (this is InterstitialAdHolder) {
                TimerState.tickCount++
                val delaySeconds =
                    (adManager.remoteConfigRepository as AdConfigProvider).interstitialAdsConfig.delaySeconds
                // The timer starts only while TimerState.endTime is still 0, and an earlier timer
                // is cancelled first; with delaySeconds 30 the ResetTimer runs 30000 ms in 1000 ms
                // ticks.
                if (TimerState.endTime == 0L) {
                    TimerState.endTime = AnalyticsLogger.now()
                    TimerState.timer?.let {
                        it.cancel()
                        TimerState.timer = null
                    }
                    TimerState.timer = ResetTimer((delaySeconds * 1000L), 1000L).also {
                        it.start()
                    }
                }
                // Interstitials always count as rewarded on dismissal, while the rewarded types
                // report earnedReward and their own amount.
                rewarded = true
            } else if (this is RewardedInterstitialAdHolder) {
                rewarded = earnedReward
                amount = this.amount
            } else if (this is RewardedVideoAdHolder) {
                rewarded = earnedReward
                amount = this.amount
            }

            stop()

            // Preload places request their next ad right after the previous one closes.
            if (getState().isPreload()) {
                adManager.loadFullScreenAd(activity, placement, ready)
            }


            adManager.sendAdEvent(placement, rewarded, amount, AdLoadResult.Finished)

        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        adState.run {
            val placement = getState().placeName()
            Log.i("AdmobManager", "$name $placement Failed to show")

            Firebase.crashlytics.recordException(Throwable(adError.code.toString() + "; " + adError.message))


            var sendEvent = true

            // Any code other than 3 stops the tracker, reloads preload places and sends the
            // failure with sendEvent false; code 3 keeps the tracker and sends true.
            if (adError.code != 3) {
                stop()
                if (getState().isPreload()) {
                    adManager.loadFullScreenAd(activity, placement, ready)
                }
                sendEvent = false
            }

            adManager.scope.launch {
                adManager.sendAdFailed(placement, sendEvent)
            }

            // The two app-open places skip the Finished event; for the others, rewarded is true
            // only for interstitial ads.
            if (!listOf("open_first", "open").contains(placement)) {
                adManager.sendAdEvent(placement, getState().adType() is AdType.Interstitial, 0, AdLoadResult.Finished)
            }
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        (adManager.analyticsManager as AnalyticsTracker).appEventsLogger.logEvent("AdImpression")
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        adState.run {
            val placement = getState().placeName()
            Log.i("AdmobManager", "$name $placement Showed")

            AdUi.dismissLoading(activity)

            finished = true
            running = false

            // sendAdShowed runs for ready trackers, and for the two app-open places whether ready
            // or not.
            if (ready || listOf("open_first", "open").contains(placement)) {
                adManager.scope.launch {
                    adManager.sendAdShowed(placement)
                }
            }

        }
    }

}
