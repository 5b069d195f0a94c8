/*
 * Routes Mobile Ads and User Messaging Platform callbacks into the app's ad managers. A consent
 * info update shows the consent form if required, with a ConsentDismissListener built from the
 * manager. A loaded native ad is stored in its holder and gets a new kind-7 instance as its
 * paid-event listener, so its later revenue comes back through onPaidEvent. Only onPaidEvent
 * branches on kind; the other two callbacks rely only on the casts of first and second.
 */
package callbacks

import android.app.Activity
import android.util.Log
import app.ads.holder.NativeAdHolder
import app.admob.AdRouter
import app.admob.AdmobManager
import app.admob.ConsentDismissListener
import app.admob.NativeAdLoadContinuation
import app.analytics.AnalyticsLogger
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.launch

/**
 * One class serves several ad callback roles. kind and the meaning of first and second depend on
 * which interface the instance is used through: 5 banner revenue (AdView, AdmobManager), 6 native
 * loaded (NativeAdHolder, AdmobManager), 7 native revenue (NativeAd, AdmobManager), 8 consent info
 * updated (Activity, AdmobManager), 9 app-open revenue (AppOpenAd, AdRouter).
 */
class PaidEventListener(val kind: Int, val first: Any?, val second: Any?) : OnPaidEventListener, NativeAd.OnNativeAdLoadedListener, ConsentInformation.OnConsentInfoUpdateSuccessListener {

    override fun onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this.first as Activity, ConsentDismissListener(this.second as AdmobManager))
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val adPlace = first as NativeAdHolder
        Log.i("AdmobManager", "NativeAd " + adPlace.adPlace.adKey() + " onAdLoaded " + nativeAd)
        val adMobManager = second as AdmobManager
        // Revenue is tracked per ad: each loaded native ad gets its own kind-7 listener holding
        // that ad and the same manager.
        nativeAd.setOnPaidEventListener(PaidEventListener(7, nativeAd, adMobManager))
        // On every load the holder's start time is reset and its pause cleared, before the new ad
        // replaces any earlier one.
        adPlace.startedAt = AnalyticsLogger.now()
        adPlace.paused = false
        adPlace.nativeAd = nativeAd
        // The continuation runs on the manager's coroutine scope only when the holder is already
        // ready; otherwise the ad just stays stored in the holder.
        if (adPlace.ready) {
            adMobManager.scope.launch { NativeAdLoadContinuation(adPlace, adMobManager).run() }
        }
    }

    override fun onPaidEvent(adValue: AdValue) {
        when (this.kind) {
            5 -> {
                // Revenue is dropped without logging when the view has no response info or no
                // loaded adapter info.
                val adResponseInfo = (this.first as AdView).getResponseInfo()
                if (adResponseInfo != null) {
                    val adapterResponseInfo = adResponseInfo.getLoadedAdapterResponseInfo()
                    if (adapterResponseInfo != null) {
                        (this.second as AdmobManager).trackAdRevenue(adValue, adapterResponseInfo)
                    }
                }
            }

            7 -> {
                val adResponseInfo = (this.first as NativeAd).getResponseInfo()
                if (adResponseInfo != null) {
                    val adapterResponseInfo = adResponseInfo.getLoadedAdapterResponseInfo()
                    if (adapterResponseInfo != null) {
                        (this.second as AdmobManager).trackAdRevenue(adValue, adapterResponseInfo)
                    }
                }
            }

            else -> {
                // Any kind other than 5 or 7 lands here, so first must be an AppOpenAd and second
                // an AdRouter, or the cast throws.
                val adapterResponseInfo =
                    (this.first as AppOpenAd).getResponseInfo().getLoadedAdapterResponseInfo()
                if (adapterResponseInfo != null) {
                    (this.second as AdRouter).admobManager.trackAdRevenue(adValue, adapterResponseInfo)
                }
            }
        }
    }
}
