package app.admob

import android.app.Activity
import android.util.Log
import app.ads.holder.BannerAdHolder
import app.ads.holder.InterstitialAdHolder
import app.ads.holder.NativeAdHolder
import app.ads.holder.RewardedInterstitialAdHolder
import app.ads.holder.RewardedVideoAdHolder
import app.ads.holder.TrackerBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun retryLoadCoroutine(
    tracker: TrackerBase,
    placementName: String,
    retryDelays: List<Long>,
    adManager: AdmobManager,
    activity: Activity
) {
    tracker.retryCount += 1
    Log.i("AdmobManager", "${tracker.name} $placementName retry begin ${tracker.retryCount}.")

    // Past the end of the list the last delay is reused
    val delaySeconds = (if (tracker.retryCount >= retryDelays.size) retryDelays[retryDelays.size - 1]
    else retryDelays[tracker.retryCount - 1])

    withContext(Dispatchers.IO) {
        retryDelayCoroutine(delaySeconds)
    }

    // True when the tracker already holds a loaded ad
    val valid = tracker.isActive()
    // A retry is dropped when an ad is already loaded, the tracker is off or paused,
    // or the activity is finishing.
    if (!valid && tracker.enabled && !tracker.paused && !activity.isFinishing) {
        Log.i("AdmobManager", "${tracker.name} $placementName retry load ${tracker.retryCount}.")
        when (tracker) {
            is BannerAdHolder -> {
                adManager.loadBanner(activity, tracker)
            }
            is NativeAdHolder -> {
                // Native retries still have to pass canLoadInlineAd before a new load starts.
                if (adManager.canLoadInlineAd(activity, tracker)) {
                    adManager.scope.launch {
                        loadNativeAd(tracker, adManager, activity)
                    }
                }
            }
            is InterstitialAdHolder -> adManager.loadInterstitial(activity, tracker)
            is RewardedInterstitialAdHolder -> adManager.loadRewardedInterstitial(activity, tracker)
            is RewardedVideoAdHolder -> adManager.loadRewarded(activity, tracker)
        }
    } else {
        Log.i("AdmobManager", "${tracker.name} $placementName retry not valid ${tracker.retryCount}.")
    }
}
