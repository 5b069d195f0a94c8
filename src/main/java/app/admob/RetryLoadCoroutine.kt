package app.admob

import android.app.Activity
import android.util.Log
import app.ads.holder.BannerAdHolder
import app.ads.holder.NativeAdHolder
import app.ads.holder.TrackerBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import placement.AdType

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

    val adPlace = tracker.state
    val primary = adManager.fullScreenHolders[adPlace.defaultUnit.value]
    // True when an ad for the same unit is already loaded
    val valid = when {
        primary == null -> false
        adPlace.adType == AdType.Banner -> primary is BannerAdHolder && primary.bannerAd != null
        adPlace.adType == AdType.Native -> primary is NativeAdHolder && primary.nativeAd != null
        else -> false
    }
    // A retry is dropped when an ad is already loaded for the unit, the tracker is off or paused,
    // or the activity is finishing.
    if (!valid && tracker.enabled && !tracker.paused && !activity.isFinishing) {
        Log.i("AdmobManager", "${tracker.name} $placementName retry load ${tracker.retryCount}.")
        when (tracker) {
            is BannerAdHolder -> {
                adManager.loadBanner(activity, tracker)
            }
            is NativeAdHolder -> {
                // Native retries still have to pass canShowAd before a new load starts.
                if (adManager.canShowAd(activity, tracker)) {
                    adManager.scope.launch {
                        LoadNativeAdCoroutine(tracker, adManager, activity)
                    }
                }
            }
        }
    } else {
        Log.i("AdmobManager", "${tracker.name} $placementName retry not valid ${tracker.retryCount}.")
    }
}
