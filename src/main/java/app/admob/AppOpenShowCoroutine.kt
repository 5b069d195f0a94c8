/*
 * Waits out the place's delaySeconds on the IO dispatcher, then attaches the callback and shows
 * the held app-open ad, and finally stops and clears the router's adTimer. If the holder has no
 * ad, the show is skipped but the timer is still stopped.
 */
package app.admob

import android.app.Activity
import android.util.Log
import app.ads.holder.AppOpenAdHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.state.AppOpenAdPlace

suspend fun appOpenShowCoroutine(
    adId: String,
    holder: AppOpenAdHolder,
    fullScreenCallback: AppOpenFullScreenCallback,
    activity: Activity,
    appOpenManager: AdRouter,
) {
    val adPlace = holder.adPlace as AppOpenAdPlace
    Log.i("AdmobManager", "AppOpenAd $adId delay before show ${adPlace.delaySeconds}")
    withContext(Dispatchers.IO) {
        appOpenDelayCoroutine(holder)
    }
    Log.i("AdmobManager", "AppOpenAd $adId start show ")
    holder.appOpenAd?.fullScreenContentCallback = fullScreenCallback
    holder.appOpenAd?.show(activity)
    appOpenManager.adTimer?.let {
        it.stop()
        appOpenManager.adTimer = null
    }
}
