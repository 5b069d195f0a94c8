/*
 * Each listener serves one load request and keeps its holder, manager and activity until the SDK
 * answers. The success path runs in a fixed order: the revenue listener is attached first, then
 * the ad is stored on the holder, then showLoadedAd runs. That way the ad is already on the holder
 * when showLoadedAd, which gets only the holder, takes over.
 */
package app.admob

import android.app.Activity
import app.ads.holder.InterstitialAdHolder
import app.ads.holder.RewardedInterstitialAdHolder
import app.ads.holder.RewardedVideoAdHolder
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

// Load callbacks of the full-screen formats: a loaded ad is stored on its holder with revenue
// tracking, then AdmobManager.showLoadedAd decides what follows; a failure goes to handleLoadError.

class InterstitialLoadListener(
    private val holder: InterstitialAdHolder,
    private val manager: AdmobManager,
    private val activity: Activity,
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        // Revenue is tracked only when the response names the adapter that served the ad;
        // otherwise the paid event is dropped.
        ad.setOnPaidEventListener { value ->
            ad.responseInfo?.loadedAdapterResponseInfo?.let { manager.trackAdRevenue(value, it) }
        }
        // Must happen before showLoadedAd, which receives the holder rather than the ad.
        holder.interstitialAd = ad
        AdmobManager.showLoadedAd(activity, manager, holder)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // This listener does no error handling of its own; it forwards the error to AdmobManager
        // with its holder and activity.
        AdmobManager.handleLoadError(manager, activity, holder, loadAdError)
    }
}

/**
 * Same steps as InterstitialLoadListener, with the ad kept in rewardedAd.
 */
class RewardedLoadListener(
    private val holder: RewardedVideoAdHolder,
    private val manager: AdmobManager,
    private val activity: Activity,
) : RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) {
        ad.setOnPaidEventListener { value ->
            ad.responseInfo?.loadedAdapterResponseInfo?.let { manager.trackAdRevenue(value, it) }
        }
        holder.rewardedAd = ad
        AdmobManager.showLoadedAd(activity, manager, holder)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AdmobManager.handleLoadError(manager, activity, holder, loadAdError)
    }
}

/**
 * Same steps again for rewarded interstitials, with the ad kept in rewardedInterstitialAd.
 */
class RewardedInterstitialLoadListener(
    private val holder: RewardedInterstitialAdHolder,
    private val manager: AdmobManager,
    private val activity: Activity,
) : RewardedInterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedInterstitialAd) {
        ad.setOnPaidEventListener { value ->
            ad.responseInfo?.loadedAdapterResponseInfo?.let { manager.trackAdRevenue(value, it) }
        }
        holder.rewardedInterstitialAd = ad
        AdmobManager.showLoadedAd(activity, manager, holder)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AdmobManager.handleLoadError(manager, activity, holder, loadAdError)
    }
}
