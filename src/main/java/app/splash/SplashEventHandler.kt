/*
 * Reacts to the splash screen's flows, with factoryId fixing which flow an instance collects: 0 is
 * config fetch state, 1 is ad SDK start state, 2 is interstitial events, 3 is splash ad events, 4
 * is ad view events, 5 is ad clicks, and any other id is the retry trigger. Each branch casts
 * value to its flow's type, so an instance collecting the wrong flow throws ClassCastException.
 * Progress is kept in flags on the activity's view model, and most branches call back into the
 * activity (proceedWhenReady, onAdSuccess, onAdFailed) instead of deciding navigation here.
 */
package app.splash

import androidx.lifecycle.lifecycleScope
import app.ads.AdViewEvent
import app.ads.AdViewFailed
import app.ads.AdsInitState
import app.ads.BannerLoaded
import app.ads.BannerRequested
import app.ads.InterstitialAdDismissed
import app.ads.InterstitialAdEvent
import app.ads.InterstitialAdLoadFailed
import app.ads.InterstitialAdLoaded
import app.ads.InterstitialAdShowFailed
import app.ads.InterstitialAdShowed
import app.ads.NativeLoaded
import app.ads.NativeRequested
import app.ads.SplashAdDismissed
import app.ads.SplashAdEvent
import app.ads.SplashAdLoadFailed
import app.ads.SplashAdLoaded
import app.ads.SplashAdShowFailed
import app.ads.SplashAdShowed
import app.callbacks.DialogCallback
import app.dialogs.RetryDialog
import app.ext.launchOnStarted
import app.ext.logFunnelEvent
import app.remoteconfig.FetchDone
import app.remoteconfig.FetchState
import views.hide
import views.show
import com.elnetra.featurefirst.splash.SplashActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@Suppress("RedundantSuspendModifier")
class SplashEventHandler(
    private val activity: SplashActivity,
    private val factoryId: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (factoryId) {
            0 -> when (value as FetchState) {
                FetchState.Loading -> Unit

                is FetchDone -> {
                    // The flag stops a second FetchDone from repeating the purchase query, the
                    // readiness check and the follow-up coroutine.
                    if (!activity.viewModel.isConfigFetched) {
                        activity.viewModel.isConfigFetched = true
                        activity.billingManager.queryPurchases()
                        activity.proceedWhenReady()
                        // Launched in the activity's lifecycle scope, so emit returns without
                        // waiting and the work is cancelled along with that scope.
                        activity.lifecycleScope.launch { SplashConfigReadyCoroutine(activity).run() }
                    }
                }
            }

            1 -> when (value as AdsInitState) {
                AdsInitState.Idle -> Unit
                AdsInitState.Initializing -> Unit

                // isAdManagerReady guards against a second start if Initialized is seen more than
                // once.
                AdsInitState.Initialized -> {
                    if (!activity.viewModel.isAdManagerReady) {
                        activity.viewModel.isAdManagerReady = true
                        activity.proceedWhenReady()
                    }
                }
            }

            // Events for other ad places are ignored: each case acts only when adId is the splash
            // interstitial place.
            2 -> when (val event = value as InterstitialAdEvent) {
                is InterstitialAdLoaded -> {
                    if (event.adId == activity.splashInterstitialId) {
                        with(activity.viewModel) {
                            isAdLoaded = true
                            adRequesting = false
                            isAdLoading = false
                            isAdFailed = false
                        }
                        activity.showBottomAds()
                    }
                }

                is InterstitialAdDismissed -> {
                    if (event.adId == activity.splashInterstitialId) {
                        // The two full-screen ads chain. The first one dismissed requests the
                        // other unless shouldSkipAd says to skip, and any dismissal after that
                        // finishes. For example, if the splash ad is dismissed first, branch 3
                        // sets interstitialRequested and shows the interstitial; when that
                        // interstitial is dismissed here, interstitialRequested is true and
                        // onAdSuccess runs.
                        when {
                            !activity.viewModel.interstitialRequested -> {
                                val skipAd =
                                    activity.adManager.shouldSkipAd(activity.nativeAdId)
                                if (!skipAd) {
                                    // Set before showing, so the next dismissal from either ad
                                    // source goes to onAdSuccess instead of asking again.
                                    activity.viewModel.interstitialRequested = true
                                    activity.adManager.showInterstitial(
                                        activity = activity,
                                        sourceAdId = activity.nativeAdId,
                                        waitTillAdDisplayed = true,
                                    )
                                } else {
                                    activity.onAdSuccess()
                                }
                            }

                            else -> activity.onAdSuccess()
                        }
                    }
                }

                is InterstitialAdShowFailed -> {
                    if (event.adId == activity.splashInterstitialId) {
                        activity.onAdShowFailed(event.error)
                    }
                }

                is InterstitialAdShowed -> {
                    // On show, requesting and failed are cleared and isAdLoading is set true;
                    // isAdLoaded keeps its value.
                    if (event.adId == activity.splashInterstitialId) {
                        with(activity.viewModel) {
                            adRequesting = false
                            isAdLoading = true
                            isAdFailed = false
                        }
                    }
                }

                is InterstitialAdLoadFailed -> {
                    // Load and show failures take different paths: onAdFailed gets no error, and
                    // onAdShowFailed gets the event's error.
                    if (event.adId == activity.splashInterstitialId) {
                        activity.onAdFailed()
                    }
                }
            }

            // Mirrors the interstitial branch for the splash ad, with the same flags and activity
            // calls keyed on nativeAdId; a dismissal here asks the ad router for the splash
            // interstitial.
            3 -> when (val event = value as SplashAdEvent) {
                is SplashAdLoaded -> {
                    if (event.adId == activity.nativeAdId) {
                        with(activity.viewModel) {
                            isAdLoaded = true
                            adRequesting = false
                            isAdLoading = false
                            isAdFailed = false
                        }
                        activity.showBottomAds()
                    }
                }

                is SplashAdDismissed -> {
                    if (event.adId == activity.nativeAdId) {
                        when {
                            !activity.viewModel.interstitialRequested -> {
                                val skipAd =
                                    activity.adManager.shouldSkipAd(activity.nativeAdId)
                                // Both chains read and set the same interstitialRequested flag, so
                                // these two branches request at most one follow-up ad between
                                // them.
                                if (!skipAd) {
                                    activity.viewModel.interstitialRequested = true
                                    activity.adRouter.showAd(
                                        activity,
                                        activity.splashInterstitialId,
                                    )
                                } else {
                                    activity.onAdSuccess()
                                }
                            }

                            else -> activity.onAdSuccess()
                        }
                    }
                }

                is SplashAdShowFailed -> {
                    if (event.adId == activity.nativeAdId) {
                        activity.onAdShowFailed(event.error)
                    }
                }

                is SplashAdShowed -> {
                    if (event.adId == activity.nativeAdId) {
                        with(activity.viewModel) {
                            adRequesting = false
                            isAdLoading = true
                            isAdFailed = false
                        }
                    }
                }

                is SplashAdLoadFailed -> {
                    if (event.adId == activity.nativeAdId) {
                        activity.onAdFailed()
                    }
                }
            }

            // Only the splash_bottom placement is handled; events for other placements pass
            // through untouched.
            4 -> when (val event = value as AdViewEvent) {
                is BannerRequested -> {
                    val info = event.info
                    if (info.placement == "splash_bottom") {
                        // Banner and native requests both size and reveal the container from the
                        // request info before any ad content arrives.
                        activity.binding.adContainer.setAdSize(event.info)
                        activity.binding.adContainer.show()
                    }
                }

                is NativeRequested -> {
                    val info = event.info
                    if (info.placement == "splash_bottom") {
                        activity.binding.adContainer.setAdSize(event.info)
                        activity.binding.adContainer.show()
                    }
                }

                is AdViewFailed -> {
                    if (event.placement == "splash_bottom") {
                        activity.viewModel.bannerShown = true
                        activity.binding.adContainer.hide()
                    }
                }

                is BannerLoaded -> {
                    if (event.info.placement == "splash_bottom") {
                        // The manager is told about the display, with the event's slot index,
                        // before the banner is placed in the container; then a follow-up coroutine
                        // is started through launchOnStarted.
                        activity.adManager.onAdDisplayed(
                            event.info,
                            event.index,
                        )
                        activity.binding.adContainer.show()
                        activity.binding.adContainer.showBanner(
                            event.ad,
                            event.info,
                        )
                        activity.launchOnStarted { SplashBannerCoroutine(activity).run() }
                    }
                }

                is NativeLoaded -> {
                    val info = event.info
                    if (info.placement == "splash_bottom") {
                        activity.adManager.onAdDisplayed(
                            event.info,
                            event.index,
                        )
                        activity.binding.adContainer.show()
                        activity.binding.adContainer.showNative(
                            event.ad,
                            event.info,
                        )
                        // Same steps as the banner case, using showNative and the native follow-up
                        // coroutine.
                        activity.launchOnStarted { SplashNativeCoroutine(activity).run() }
                    }
                }
            }

            5 -> {
                // adClickLogged limits the funnel event to one per activity instance, however many
                // clicks arrive.
                if (!activity.adClickLogged) {
                    activity.adClickLogged = true
                    activity.getAnalytics().logFunnelEvent(
                        "first_open_1_splash_ad_clicked",
                    )
                }
            }

            else -> {
                // The emitted value is not read here; when the dialog cannot be shown yet, the
                // request is stored in dialogDeferred instead of being dropped.
                if (activity.viewModel.shouldShowDialog) {
                    val dialog = RetryDialog()
                    // The dialog's navigator is SplashFinishAction with id 1, which fetches remote
                    // config again.
                    dialog.setPresenter(DialogCallback(4, activity, dialog))
                    dialog.setNavigator(SplashFinishAction(activity, 1))
                    dialog.show(activity.supportFragmentManager, RetryDialog::class.java.simpleName)
                } else {
                    activity.viewModel.dialogDeferred = true
                }
            }
        }
    }
}
