/*
 * Builds an AdLoader for the holder's current unit, with a native callback of kind 6 and a failure
 * listener. It then starts one request using the same buildAdRequest arguments as the app-open
 * loader.
 */
package app.admob

import android.app.Activity
import app.ads.holder.NativeAdHolder
import callbacks.PaidEventListener
import com.google.android.gms.ads.AdLoader

/**
 * Requests a native ad for the holder's place: the loaded ad goes to PaidEventListener's
 * onNativeAdLoaded, a failure to BannerAdListener, which retries inline formats.
 */
fun loadNativeAd(holder: NativeAdHolder, manager: AdmobManager, activity: Activity) {
    val adLoader = AdLoader.Builder(activity, manager.getAdUnit(holder.getState()).id())
        .forNativeAd(PaidEventListener(6, holder, manager))
        .withAdListener(BannerAdListener(activity, manager, holder))
        .build()
    adLoader.loadAd(manager.buildAdRequest(null, false, false))
}
