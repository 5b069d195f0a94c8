/*
 * Loads and shows ads for every format a remote-config place can have: banner and native inline
 * ads, and interstitial, rewarded and rewarded-interstitial full-screen ads. Inline holders are
 * cached in loadedHolders under a composite key, and full-screen holders in fullScreenHolders
 * under the base unit id. Each load path first runs the visibility gates (premium, blocked
 * country, click cooldown, place validity). It then picks a unit tier by time thresholds, builds
 * the request and starts the SDK load, whose listeners call back into handleLoadError or
 * showLoadedAd. Holder flags carry state between the calls: paused marks a load in flight, running
 * a show that waits for the load, and ready a caller that wants the outcome reported. Results
 * reach screens through retryLimitFlow (inline), adEventFlow (full-screen) and loadResultFlow
 * (requested places).
 */
package app.admob

import analytics.AnalyticsManager
import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.adplace.findAdPlace
import app.ads.AdUi
import app.storage.permission.PermissionSettingsTimer
import app.ads.events.AdConfigKey
import app.ads.events.AdEvent
import app.ads.events.AdLoadFailedEvent
import app.ads.events.AdLoadResult
import app.ads.events.AdRequestEvent
import app.ads.events.AdShowFailedEvent
import app.ads.events.AdShowedEvent
import app.ads.events.AdUnavailableEvent
import app.ads.events.BannerAdShownEvent
import app.ads.events.ConsentRequestKey
import app.ads.events.EditorActionResult
import app.ads.events.EditorGroupEvent
import app.ads.events.FullScreenAdEvent
import app.ads.events.NativeAdRequestEvent
import app.ads.holder.BannerAdHolder
import app.ads.holder.InterstitialAdHolder
import app.ads.holder.NativeAdHolder
import app.ads.holder.RewardedInterstitialAdHolder
import app.ads.holder.RewardedVideoAdHolder
import app.ads.holder.TimerState
import app.ads.holder.TrackerBase
import app.analytics.AnalyticsLogger
import app.remoteconfig.AdConfigProvider
import app.remoteconfig.RemoteConfigRepository
import app.state.AdPlace
import app.state.AdType
import app.state.AdUnitId
import app.state.BannerAdPlace
import app.state.BannerAdSize
import app.state.NativeAdPlace
import app.state.NativeLayout
import com.applovin.mediation.ApplovinAdapter
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdapterResponseInfo
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.ump.ConsentInformation
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.setConsent
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import prefs.AppPreferences
import app.resources.NetworkMonitor

/**
 * Holds one shared set of holders, flows and timers for the whole app, so every screen sees the
 * same cached ads and the same cooldown state.
 */
@Singleton
class AdmobManager @Inject constructor(
    @ApplicationContext val context: Context,
    val remoteConfigRepository: RemoteConfigRepository,
    val analyticsManager: AnalyticsManager,
    val appPref: AppPreferences,
) : AdConfigKey {

    var consentInformation: ConsentInformation? = null

    /**
     * SupervisorJob keeps one failed launched job from cancelling the others, and Dispatchers.Main
     * runs every emission and holder change made from these jobs on the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * True while the click cooldown in appPref.preventAdsUntil is still running;
     * startCooldownTimer is the only method in this class that writes it.
     */
    val preventAdsFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val preventAdsState: StateFlow<Boolean> = preventAdsFlow.asStateFlow()
    /**
     * At most one timer is kept: startCooldownTimer cancels and drops the previous one before it
     * creates the next.
     */
    var countDownTimer: PermissionSettingsTimer? = null

    /**
     * Carries inline results (BannerAdShownEvent, EditorGroupEvent, AdRequestEvent,
     * AdUnavailableEvent). It is a plain MutableSharedFlow with no replay, so an event emitted
     * while nobody collects is lost, and emit suspends until the current collectors have taken it.
     */
    val retryLimitFlow: MutableSharedFlow<EditorActionResult> = MutableSharedFlow()
    override val retryLimitState: SharedFlow<EditorActionResult> = retryLimitFlow.asSharedFlow()
    /** Banner and native ads as they are shown, for a screen that places them itself (the Office reader). */
    val bannerAdFlow: Flow<BannerAdShownEvent?> = retryLimitState.filterIsInstance<BannerAdShownEvent>()
    val nativeAdFlow: Flow<EditorGroupEvent?> = retryLimitState.filterIsInstance<EditorGroupEvent>()
    val reloadDelayFlow: MutableSharedFlow<Int> = MutableSharedFlow()
    val reloadDelayState: SharedFlow<Int> = reloadDelayFlow.asSharedFlow()
    /**
     * Carries full-screen events; showEvents and dismissEvents are both derived from it, so every
     * emission here can reach both of them.
     */
    val adEventFlow: MutableSharedFlow<FullScreenAdEvent> = MutableSharedFlow()
    val adEventState: SharedFlow<FullScreenAdEvent> = adEventFlow.asSharedFlow()
    val timeoutFlow: MutableSharedFlow<ConsentRequestKey> = MutableSharedFlow()
    val timeoutState: SharedFlow<ConsentRequestKey> = timeoutFlow.asSharedFlow()

    /** Set once MobileAds has finished initialising. */
    val sdkReady: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val isContentDirtyFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()

    /** Places whose load was asked for through showInterstitial; each reports once on loadEvents. */
    val requestedPlaces: MutableSet<String> = LinkedHashSet()
    /**
     * Receives false when a place in requestedPlaces fails or is blocked; like the other flows it
     * has no replay, so only live collectors see the result.
     */
    val loadResultFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()
    override val loadEvents: Flow<Boolean> = loadResultFlow.asSharedFlow()
    /**
     * Reduces each AdShowedEvent to its place name.
     */
    override val showEvents: Flow<String> =
        adEventFlow.filterIsInstance<AdShowedEvent>().map { it.placeName }
    /**
     * Reduces every AdEvent on adEventFlow to its place name.
     */
    override val dismissEvents: Flow<String> =
        adEventFlow.filterIsInstance<AdEvent>().map { it.placeName }

    /**
     * Inline holders keyed by the string built in getInlineAdHolder. Insertion order is kept, so
     * the reuse searches there take the oldest matching holder first.
     */
    val loadedHolders: LinkedHashMap<String, TrackerBase> = LinkedHashMap()
    /**
     * Full-screen holders keyed by the place's base unit id. Two places with the same unit and
     * type therefore share one holder and its loaded ad.
     */
    val fullScreenHolders: LinkedHashMap<String, TrackerBase> = LinkedHashMap()

    /**
     * Seconds from AnalyticsLogger.now. Its starting value of 0 makes the first interval check in
     * buildAdRequest pass, so the first collapsible banner gets the extra.
     */
    var lastAdRequestTime: Long = 0

    // When set, the next collapsible banner request is sent without the collapsible extra
    @JvmField
    var skipCollapsible: Boolean = false

    /**
     * Makes initAnalyticsConsent run its consent setup at most once per process; getAndSet reads
     * and sets the flag in one step.
     */
    val consentInitialized: AtomicBoolean = AtomicBoolean(false)

    /**
     * Read once from the default locale on first use and lowercased with Locale.ROOT, for example
     * "US" becomes "us". A locale change later in the process is not seen, and blockedCountryCodes
     * must hold lowercase codes to match.
     */
    val currentCountryCode: String by lazy { Locale.getDefault().country.lowercase(Locale.ROOT) }

    /**
     * Starts or clears the click cooldown. Both now and preventAdsUntil are in seconds, so the
     * remainder is scaled to milliseconds: with until 1000 and now 940 the timer runs for 60000
     * ms. The old timer is cancelled first so two timers never count at once.
     */
    override fun startCooldownTimer() {
        if (AnalyticsLogger.now() < appPref.preventAdsUntil) {
            preventAdsFlow.value = true
            countDownTimer?.cancel()
            countDownTimer = null
            val millis = (appPref.preventAdsUntil - AnalyticsLogger.now()) * 1000L
            countDownTimer = PermissionSettingsTimer(millis, this).apply { start() }
        } else {
            preventAdsFlow.value = false
        }
    }

    override fun closeAllTimedOut() {
        // Results owed to an earlier screen are dropped with the waits and requests of holders
        // that hold no ad.
        requestedPlaces.clear()
        // Holders that hold a loaded ad (isActive) are kept, so an ad fetched for one screen can
        // still be shown on the next.
        fullScreenHolders.values.filter { !it.isActive() }.forEach { it.stop() }
    }

    override fun handleStepZero(activity: Activity) {
        // Returns at once; ConsentFlow runs in the main scope and gets this manager and the
        // activity.
        scope.launch { ConsentFlow(this@AdmobManager, activity).run() }
    }

    /**
     * adId is not read; every decision uses sourceAdId. With waitTillAdDisplayed the place is
     * shown, or loaded and then shown. Otherwise it is only preloaded, and it is registered in
     * requestedPlaces so that a failure emits false once on loadEvents.
     */
    override fun showInterstitial(
        activity: Activity,
        adId: String,
        autoDismiss: Boolean,
        sourceAdId: String,
        waitTillAdDisplayed: Boolean,
    ) {
        if (waitTillAdDisplayed) {
            showFullScreenAd(activity, sourceAdId, true)
            return
        }
        if (getAdPlace(sourceAdId).isDisabled() || isNotAbleToVisibleAdsToUser(sourceAdId)) {
            // A disabled or blocked place is never added to requestedPlaces, so this is the only
            // signal such a caller gets, and only when autoDismiss asks for it.
            if (autoDismiss) scope.launch { loadResultFlow.emit(false) }
            return
        }
        requestedPlaces.add(sourceAdId)
        loadFullScreenAd(activity, sourceAdId, true)
    }

    override fun showAd(activity: Activity, adId: String) {
        showFullScreenAd(activity, adId)
    }

    override fun shouldSkipAd(adId: String): Boolean = isNotAbleToVisibleAdsToUser(adId)

    /** A collapsible banner on screen restarts the wait before the next collapsible request. */
    override fun onAdDisplayed(info: AdPlace, index: Int) {
        // Only banners with a non-blank collapsible position restart the wait; plain banners and
        // native ads leave lastAdRequestTime as it is.
        if (info is BannerAdPlace && !info.collapsible.isNullOrBlank()) {
            lastAdRequestTime = AnalyticsLogger.now()
        }
    }

    /** An ad of the place was clicked: the click is kept until the app next comes back, and reported. */
    fun preloadPlace(adPlaceName: String) {
        appPref.isAdClicked = true
        scope.launch { SendAdClickJob(this@AdmobManager, adPlaceName)() }
    }

    suspend fun sendAdShowed(adPlaceName: String) {
        // Suspends until the collectors of adEventFlow have received the event.
        adEventFlow.emit(AdShowedEvent(adPlaceName))
    }

    /** Only a failure that keeps the ad for another try (sendEvent) is reported. */
    suspend fun sendAdFailed(adPlaceName: String, sendEvent: Boolean) {
        if (sendEvent) adEventFlow.emit(AdShowFailedEvent(adPlaceName))
    }

    /**
     * The requester id becomes the source of the returned event, so the screen can match the
     * result to its own slot.
     */
    override fun createAdView(requester: Int, adPlaceName: String) = getInlineAd(requester, adPlaceName)

    /**
     * Reports what a screen should do now for an inline place. A loaded banner or native ad comes
     * back as a shown event carrying the ad. An empty holder comes back as a request event, which
     * the screen answers by loading. A blocked place, or a holder of neither type, gives null.
     * getInlineAdHolder is called with load=true, so the holder's place is refreshed from config
     * on every call.
     */
    fun getInlineAd(
        source: Int,
        placeName: String
    ): EditorActionResult? {
        if (isNotAbleToVisibleAdsToUser(placeName)) {
            return null
        }
        val adPlace = getAdPlace(placeName)
        val adHolder = getInlineAdHolder(adPlace, true, source, false)
        if (adHolder is BannerAdHolder) {
            if (adHolder.isActive()) {
                val bannerAd = adHolder.bannerAd
                // isActive is taken to mean bannerAd is set; the !! throws if a holder is ever
                // active without a view.
                return BannerAdShownEvent(bannerAd!!, adHolder.adPlace as BannerAdPlace, source)
            } else {
                return AdRequestEvent(adHolder.adPlace as BannerAdPlace, source)
            }
        } else if (adHolder is NativeAdHolder) {
            if (adHolder.isActive()) {
                val nativeAd = adHolder.nativeAd
                // Same precondition as the banner branch: an active native holder is expected to
                // hold nativeAd.
                return EditorGroupEvent(nativeAd!!, adHolder.adPlace as NativeAdPlace, source)
            } else {
                return NativeAdRequestEvent(adHolder.adPlace as NativeAdPlace, source)
            }
        } else {
            return null
        }
    }

    /** Failed loads of each place while online, counted against its format's retry limit. */
    val placeFailures: HashMap<String, Int> = HashMap()

    /**
     * One load attempt of the place failed while online: while its failures stay within the
     * format's retry limit screens hear of it as AdFailedEvent (and load their places again), past
     * it as AdLoadFailedEvent; an inline place is hidden for its requester until an ad of a later
     * attempt is shown.
     */
    fun onAdPlaceLoadFailed(adHolder: TrackerBase) {
        // Called from handleLoadError only while the device is online, so offline failures never
        // count. With a retry limit of 2, failures 1 and 2 go through SendAdFailedJob and failure
        // 3 onwards emits AdLoadFailedEvent. Nothing in this class resets a count.
        val placeName = adHolder.getState().placeName()
        val failures = placeFailures.getOrElse(placeName) { 0 } + 1
        placeFailures[placeName] = failures
        // The repository must also implement AdConfigProvider; every config read in this class
        // uses the same cast and would throw otherwise.
        val config = remoteConfigRepository as AdConfigProvider
        // Inline formats take maxRetry from their own config, while full-screen formats take
        // retryCount. The else branch covers interstitial holders and any other holder type.
        val retryLimit = when (adHolder) {
            is BannerAdHolder -> config.bannerAdsConfig.maxRetry
            is NativeAdHolder -> config.nativeAdsConfig.maxRetry
            is RewardedVideoAdHolder -> config.getRewardedAdsConfig().retryCount
            is RewardedInterstitialAdHolder -> config.getRewardedInterstitialAdsConfig().retryCount
            else -> config.getInterstitialAdsConfig().retryCount
        }
        scope.launch {
            if (failures <= retryLimit) SendAdFailedJob(this@AdmobManager, placeName)()
            else adEventFlow.emit(AdLoadFailedEvent(placeName))
        }
        // Only inline holders go on to PageLoadContinuation, with the requester id kept in the
        // holder's state.
        if (adHolder is BannerAdHolder || adHolder is NativeAdHolder) {
            scope.launch { PageLoadContinuation(this@AdmobManager, adHolder.getState().placeName(), adHolder.state).run() }
        }
    }

    override fun getAdPlace(adPlaceName: String): AdPlace {
        // Resolves the name against the current remote config on every call, so a config change
        // shows up on the next lookup.
        return (remoteConfigRepository as AdConfigProvider).findAdPlace(adPlaceName)
    }

    /**
     * Builds the request for both banner and full-screen loads. Full-screen loads pass a null
     * position, so they are never collapsible. Only the AdMob adapter can receive extras; the
     * AppLovin adapter always gets an empty bundle.
     */
    fun buildAdRequest(
        bannerPosition: String?,
        showAsCollapsible: Boolean,
        canShowBannerCollapsibleIfNeed: Boolean
    ): AdRequest {
        val extras = Bundle()
        // The collapsible extra is added only when more time than collapsibleReloadInterval has
        // passed since lastAdRequestTime. Both sides are compared in the units that
        // AnalyticsLogger.now returns (seconds).
        val skipByInterval =
            (AnalyticsLogger.now() - lastAdRequestTime) > (remoteConfigRepository as AdConfigProvider).getAppOpenAdsConfig().collapsibleReloadInterval

        if (bannerPosition != null && canShowBannerCollapsibleIfNeed && skipByInterval) {
            // The flag is only consumed when the three conditions above hold. A request that would
            // not have been collapsible anyway leaves it set for the next one.
            if (skipCollapsible) {
                // Skip collapsible once and reset the flag
                skipCollapsible = false
                // Don't set any collapsible parameters
            } else {
                // For all other requests, add collapsible as normal
                extras.putString("collapsible", bannerPosition)
                if (showAsCollapsible) {
                    // A new random id is made for each collapsible request when showAsCollapsible
                    // is set; without it only the position is sent.
                    extras.putString("collapsible_request_id", UUID.randomUUID().toString())
                }
            }
        }

        return AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .addNetworkExtrasBundle(ApplovinAdapter::class.java, Bundle())
            .build()
    }

    /**
     * Picks the unit tier from time thresholds in appPref. High is tested first, then medium, then
     * the base unit. With bannerHighTime 500, bannerMediumTime 200 and now 300, a banner gets
     * adUnitMedium. Formats not listed fall back to the base unit.
     */
    fun getAdUnit(adPlace: AdPlace): AdUnitId {
        val timeNow = AnalyticsLogger.now()
        val adId = when {
            adPlace.adType() is AdType.Banner -> {
                when {
                    timeNow > appPref.bannerHighTime -> {
                        Log.d("AdmobManager", "Banner getAdUnit " + adPlace.placeName() + " adIdHigh")
                        adPlace.adUnitHigh
                    }

                    timeNow > appPref.bannerMediumTime -> {
                        Log.d("AdmobManager", "Banner getAdUnit " + adPlace.placeName() + " adIdMedium")
                        adPlace.adUnitMedium
                    }

                    else -> {
                        Log.d("AdmobManager", "Banner getAdUnit " + adPlace.placeName() + " adId")
                        adPlace.adUnit
                    }
                }
            }

            adPlace.adType() is AdType.Native -> {
                when {
                    timeNow > appPref.nativeHighTime -> {
                        Log.d(
                            "AdmobManager", "Native getAdUnit " + adPlace.placeName()
                                    + " adIdHigh: " + adPlace.adUnitHigh.id()
                        )
                        adPlace.adUnitHigh
                    }

                    timeNow > appPref.nativeMediumTime -> {
                        Log.d(
                            "AdmobManager", "Native getAdUnit " + adPlace.placeName()
                                    + " adIdMedium: " + adPlace.adUnitMedium.id()
                        )
                        adPlace.adUnitMedium
                    }

                    else -> {
                        Log.d(
                            "AdmobManager", "Native getAdUnit " + adPlace.placeName()
                                    + " adId: " + adPlace.adUnit.unitId
                        )
                        adPlace.adUnit
                    }
                }
            }

            adPlace.adType() is AdType.Interstitial -> {
                when {
                    timeNow > appPref.interstitialHighTime -> {
                        Log.d(
                            "AdmobManager", "Interstitial getAdUnit " + adPlace.placeName()
                                    + " adIdHigh: " + adPlace.adUnitHigh.id()
                        )
                        adPlace.adUnitHigh
                    }

                    timeNow > appPref.interstitialMediumTime -> {
                        Log.d(
                            "AdmobManager", "Interstitial getAdUnit " + adPlace.placeName()
                                    + " adIdMedium: " + adPlace.adUnitHigh.id()
                        )
                        adPlace.adUnitMedium
                    }

                    else -> {
                        Log.d(
                            "AdmobManager", "Interstitial getAdUnit " + adPlace.placeName()
                                    + " adId: " + adPlace.adUnitHigh.id()
                        )
                        adPlace.adUnit
                    }
                }
            }

            adPlace.adType() is AdType.RewardedInterstitial -> {
                when {
                    timeNow > appPref.rewardedInterstitialHighTime -> {
                        Log.d(
                            "AdmobManager", "RewardedInterstitial getAdUnit " + adPlace.placeName()
                                    + " adIdHigh: " + adPlace.adUnitHigh.id()
                        )
                        adPlace.adUnitHigh
                    }

                    timeNow > appPref.rewardedInterstitialMediumTime -> {
                        Log.d(
                            "AdmobManager", "RewardedInterstitial getAdUnit " + adPlace.placeName()
                                    + " adIdMedium: " + adPlace.adUnitHigh.id()
                        )
                        adPlace.adUnitMedium
                    }

                    else -> {
                        Log.d(
                            "AdmobManager", "RewardedInterstitial getAdUnit " + adPlace.placeName()
                                    + " adId: " + adPlace.adUnitHigh.id()
                        )
                        adPlace.adUnit
                    }
                }
            }

            adPlace.adType() is AdType.Rewarded -> {
                when {
                    timeNow > appPref.rewardedHighTime -> {
                        Log.d(
                            "AdmobManager", "Rewarded getAdUnit " + adPlace.placeName()
                                    + " adIdHigh: " + adPlace.adUnitHigh.id()
                        )
                        adPlace.adUnitHigh
                    }

                    timeNow > appPref.rewardedMediumTime -> {
                        Log.d(
                            "AdmobManager", "Rewarded getAdUnit " + adPlace.placeName()
                                    + " adIdMedium: " + adPlace.adUnitHigh.id()
                        )
                        adPlace.adUnitMedium
                    }

                    else -> {
                        Log.d(
                            "AdmobManager", "Rewarded getAdUnit " + adPlace.placeName()
                                    + " adId: " + adPlace.adUnitHigh.id()
                        )
                        adPlace.adUnit
                    }
                }
            }

            adPlace.adType() is AdType.AppOpen -> {
                when {
                    timeNow > appPref.appOpenHighTime -> {
                        Log.d(
                            "AdmobManager",
                            "AppOpenAd getAdUnit " + adPlace.placeName() + " adIdHigh: " + adPlace.adUnitHigh.id()
                        )
                        adPlace.adUnitHigh
                    }

                    timeNow > appPref.appOpenMediumTime -> {
                        Log.d(
                            "AdmobManager",
                            "AppOpenAd getAdUnit " + adPlace.placeName() + " adIdMedium: " + adPlace.adUnitMedium.id()
                        )
                        adPlace.adUnitMedium
                    }

                    else -> {
                        Log.d(
                            "AdmobManager",
                            "AppOpenAd getAdUnit " + adPlace.placeName() + " adId: " + adPlace.adUnit.unitId
                        )
                        adPlace.adUnit
                    }
                }
            }

            else -> adPlace.adUnit
        }
        // The chosen unit is stored on the place. handleLoadError reads it before calling this
        // method again, to tell whether the tier changed since the failed load.
        adPlace.currentAdUnit = adId
        return adId
    }

    /**
     * Finds or makes the inline holder for one place and requester. Example key: unit "u1", adKey
     * "k", groups [1,2], a vertical full-screen native layout, requester 3 and no collapsible
     * position give "u1;k;1-2;nvf;3;". The layout part carries its own separator, while the state
     * is joined straight after it.
     */
    fun getInlineAdHolder(
        adPlace: AdPlace,
        load: Boolean,
        state: Int,
        forceRegister: Boolean
    ): TrackerBase {
        val adId = adPlace.adUnit.unitId
        // A place without groups contributes an empty segment, so the separators stay in place.
        val strGroupId = adPlace.groupId()?.joinToString("-") ?: ""
        val strCollapsible =
            if (adPlace is BannerAdPlace && adPlace.collapsible != null && !adPlace.collapsible!!.isBlank()
            ) adPlace.collapsible else ""
        val layout =
            if (adPlace is NativeAdPlace && adPlace.layout == NativeLayout.VerticalFullScreen) "nvf;" else ""
        val adKey = adId + ";" + adPlace.adKey() + ";" + strGroupId + ";" + layout + state + ";" + strCollapsible
        var adHolder = loadedHolders[adKey]

        // A cached holder of the same type is kept as it is. If it is empty it may borrow the ad
        // of another holder, but only when this place is not currently valid and the caller did
        // not force a fresh registration.
        if (adHolder != null && adHolder.getState().adType() == adPlace.adType()) {
            if (adHolder is BannerAdHolder) {
                if (adHolder.bannerAd == null) {
                    // Banner reuse accepts a loaded banner of any place, while native reuse below
                    // also requires isSameSlot.
                    val reusableHolder = loadedHolders.values
                        .filterIsInstance<BannerAdHolder>()
                        .filter { !it.cancelled && it.bannerAd != null }
                        .firstOrNull { it.getState().isCurrentlyValid() }

                    if (reusableHolder != null && !adPlace.isCurrentlyValid() && !forceRegister) {
                        Log.e("AdmobManager", adPlace.placeName() + " reuse native holder")
                        // The same view object is now referenced by two holders.
                        adHolder.bannerAd = reusableHolder.bannerAd
                    }
                }
            } else if (adHolder is NativeAdHolder) {
                if (adHolder.nativeAd == null) {
                    val reusableHolder = loadedHolders.values
                        .filterIsInstance<NativeAdHolder>()
                        // Must not be cancelled and must have an ad
                        .filter { !it.cancelled && it.nativeAd != null }
                        // Must be for the same slot and pass the validity check
                        .firstOrNull {
                            (it.getState() as NativeAdPlace).isSameSlot(adPlace) && it.getState().isCurrentlyValid()
                        }

                    if (reusableHolder != null && !adPlace.isCurrentlyValid() && !forceRegister) {
                        Log.e("AdmobManager", adPlace.placeName() + " reuse native holder")
                        adHolder.nativeAd = reusableHolder.nativeAd
                    }
                }
            }
        } else {
            // No usable cached holder exists here. Every ad type other than Banner takes the
            // native branch, so a non-inline place would get a NativeAdHolder.
            if (adPlace.adType() == AdType.Banner) {
                try {
                    adHolder = loadedHolders.values
                        .filterIsInstance<BannerAdHolder>()
                        .filter { !it.cancelled && it.bannerAd != null }
                        .firstOrNull { it.getState().isCurrentlyValid() }

                    // A found holder is reused only when this place is not currently valid and
                    // registration is not forced; otherwise a new empty holder is made.
                    if (adHolder == null || adPlace.isCurrentlyValid() || forceRegister) {
                        adHolder = BannerAdHolder(adPlace)
                    }
                } catch (exception: Exception) {
                    adHolder = BannerAdHolder(adPlace)
                }
            } else {
                try {
                    adHolder = loadedHolders.values
                        .filterIsInstance<NativeAdHolder>()
                        // Must not be cancelled and must have an ad
                        .filter { !it.cancelled && it.nativeAd != null }
                        // Must be for the same slot and pass the validity check
                        .firstOrNull {
                            (it.getState() as NativeAdPlace).isSameSlot(adPlace) && it.getState().isCurrentlyValid()
                        }

                    if (adHolder == null || adPlace.isCurrentlyValid() || forceRegister) {
                        Log.e("AdmobManager", adPlace.placeName() + " not reuse native holder")
                        adHolder = NativeAdHolder(adPlace)
                    } else {
                        Log.e("AdmobManager", adPlace.placeName() + " reuse native holder")
                    }
                } catch (exception: Exception) {
                    adHolder = NativeAdHolder(adPlace)
                }
            }

            // A reused holder is the same object now stored under a second key, so its state is
            // overwritten with this requester.
            adHolder.state = state
            loadedHolders[adKey] = adHolder
        }
        if (load) {
            // With load set, every returned holder, cached or new, gets its place refreshed from
            // the adPlace just passed in.
            adHolder.setState(adPlace)
        }
        return adHolder
    }

    /**
     * Returns the shared full-screen holder for the place's base unit. The holder is replaced when
     * the cached one has a different ad type. A non-full-screen type gets a RewardedVideoAdHolder.
     */
    fun getFullScreenAdHolder(adPlace: AdPlace, load: Boolean): TrackerBase {
        val adId = adPlace.adUnit.unitId
        var adHolder = fullScreenHolders[adId]

        if (adHolder == null || adHolder.getState().adType() != adPlace.adType()) {
            adHolder = when (adPlace.adType()) {
                AdType.Interstitial -> InterstitialAdHolder(adPlace)
                AdType.RewardedInterstitial -> RewardedInterstitialAdHolder(adPlace)
                AdType.Rewarded -> RewardedVideoAdHolder(adPlace)
                else -> RewardedVideoAdHolder(adPlace)
            }
            fullScreenHolders[adId] = adHolder
        }
        if (load) {
            adHolder.setState(adPlace)
        }
        return adHolder
    }

    /**
     * Decides what to do when a show finds no loaded ad. With a load in flight (paused), a waiting
     * show keeps the spinner up for the load callback; otherwise the outcome is reported. A
     * waiting show with no load in flight either reports and stops when offline, or shows the
     * spinner and starts the load. Any other case starts a plain load and reports at once.
     */
    fun handleAdNotAvailable(activity: Activity, adHolder: TrackerBase) {
        val adPlaceName = adHolder.getState().placeName()
        when {
            adHolder.paused -> {
                when {
                    adHolder.running -> {
                        AdUi.showLoading(activity)
                    }

                    else -> {
                        // Throughout this class interstitial outcomes are reported as Ready and
                        // other formats as NotReady, so callers can go on past an interstitial
                        // that is not there.
                        val adLoadResult = if (adHolder.getState()
                                .adType() is AdType.Interstitial
                        ) AdLoadResult.Ready else AdLoadResult.NotReady
                        sendAdEvent(
                            adPlaceName,
                            adHolder.getState().adType() is AdType.Interstitial,
                            0,
                            adLoadResult
                        )
                    }
                }
            }

            adHolder.running -> {
                if (!NetworkMonitor.isNetworkAvailable(context)) {
                    val adLoadResult = if (adHolder.getState()
                            .adType() is AdType.Interstitial
                    ) AdLoadResult.Ready else AdLoadResult.NotReady
                    sendAdEvent(
                        adPlaceName,
                        adHolder.getState().adType() is AdType.Interstitial,
                        0,
                        adLoadResult
                    )
                    // Stopping here clears the waiting show, so a later connection does not pop up
                    // an ad by itself.
                    adHolder.stop()
                } else {
                    AdUi.showLoading(activity)
                    if (adHolder.getState().adType() is AdType.Rewarded) {
                        loadRewarded(activity, adHolder as RewardedVideoAdHolder)
                    } else if (adHolder.getState().adType() is AdType.RewardedInterstitial) {
                        loadRewardedInterstitial(activity, adHolder as RewardedInterstitialAdHolder)
                    } else if (adHolder.getState().adType() is AdType.Interstitial) {
                        loadInterstitial(activity, adHolder as InterstitialAdHolder)
                    }
                }
            }

            else -> {
                // preload=false leaves ready false and resets running, so this load runs silently
                // and the event below is what the caller sees.
                loadFullScreenAd(activity, adPlaceName, false)
                val adLoadResult = if (adHolder.getState()
                        .adType() is AdType.Interstitial
                ) AdLoadResult.Ready else AdLoadResult.NotReady
                sendAdEvent(
                    adPlaceName,
                    adHolder.getState().adType() is AdType.Interstitial,
                    0,
                    adLoadResult
                )
            }
        }
    }

    fun preloadAd(activity: Activity, adPlaceName: String) {
        // preload=true sets ready, so a failure or a blocked place is reported through
        // notifyLoadFailure.
        loadFullScreenAd(activity, adPlaceName, true)
    }

    /**
     * True while any inline or full-screen holder has finished set. The show methods set it just
     * before calling show(); this class does not clear it.
     */
    fun isAdShowing(): Boolean {
        for (holder in loadedHolders.values) {
            if (holder.finished) {
                return true
            }
        }
        for (holder in fullScreenHolders.values) {
            if (holder.finished) {
                return true
            }
        }
        return false
    }

    /**
     * Checks run in this order: premium, blocked country, click cooldown, place validity. The
     * first that matches logs its reason and returns true, so later causes are not logged.
     */
    fun isNotAbleToVisibleAdsToUser(adPlaceName: String): Boolean {
        if (appPref.isPremium()) {
            Log.d("AdmobManager", adPlaceName + " isNotAbleToVisibleAdsToUser isUserPaidToRemoveAds")
            return true
        }
        if ((remoteConfigRepository as AdConfigProvider).countryConfig.blockedCountryCodes().contains(currentCountryCode)) {
            Log.d(
                "AdmobManager",
                adPlaceName + " isNotAbleToVisibleAdsToUser isCountryNotAvailableToShowAd"
            )
            return true
        }
        if (AnalyticsLogger.now() < appPref.preventAdsUntil) {
            Log.d(
                "AdmobManager",
                adPlaceName + " isNotAbleToVisibleAdsToUser isPreventShowAdsDueManyAdsClicked"
            )
            return true
        }
        val adPlace = getAdPlace(adPlaceName)
        if (adPlace.isNotValidToLoad()) {
            Log.d(
                "AdmobManager", adPlaceName
                        + " isNotAbleToVisibleAdsToUser isNotValidToLoad adId = " + adPlace.adUnit.unitId
                        + "; adIdMedium = " + adPlace.adUnitMedium.unitId
                        + "; adIdHigh = " + adPlace.adUnitHigh.unitId
                        + "; isEnable = " + adPlace.isEnabled()
                        + "; adType = " + adPlace.adType()
            )
            return true
        }
        return false
    }

    /**
     * Skips the premium and cooldown checks of isNotAbleToVisibleAdsToUser, so rewarded formats
     * stay available to premium users and during the click cooldown.
     */
    fun isNotAbleToVisibleAdsToUserRewardedAndRewardedInterstitial(adPlaceName: String): Boolean {
        if ((remoteConfigRepository as AdConfigProvider).countryConfig.blockedCountryCodes().contains(currentCountryCode)) {
            Log.d(
                "AdmobManager",
                adPlaceName + " isNotAbleToVisibleAdsToUserRewardedAndRewardedInterstitial isCountryNotAvailableToShowAd"
            )
            return true
        }
        val adPlace = getAdPlace(adPlaceName)
        if (adPlace.isNotValidToLoad()) {
            Log.d(
                "AdmobManager", adPlaceName
                        + " isNotAbleToVisibleAdsToUserRewardedAndRewardedInterstitial isNotValidToLoad" +
                        " adId = " + adPlace.adUnit.unitId
                        + "; adIdMedium = " + adPlace.adUnitMedium.unitId
                        + "; adIdHigh = " + adPlace.adUnitHigh.unitId
                        + "; isEnable = " + adPlace.isEnabled()
                        + "; adType = " + adPlace.adType()
            )
            return true
        }
        return false
    }

    /**
     * canLoadInlineAd either starts this load (and marks it paused) or has already dealt with a
     * loaded, in-flight or blocked holder, in which case nothing happens here.
     */
    fun loadBanner(activity: Activity, adHolder: BannerAdHolder) {
        if (canLoadInlineAd(activity, adHolder)) {
            val adPlace = adHolder.adPlace as BannerAdPlace
            // Missing insets count as 0; with a 400dp screen and 8dp on each side the banner is
            // sized for 384dp.
            val inset = (adPlace.leftInset ?: 0) + (adPlace.rightInset
                ?: 0)
            val adSize = when (adPlace.size) {
                BannerAdSize.AnchoredBannerSize -> AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    context,
                    AdUi.screenWidthDp(activity) - inset
                )

                // Collapsible banners with maxHeight over 32 are capped at that height; smaller or
                // unset heights use the orientation's inline adaptive size.
                BannerAdSize.CollapsibleBannerSize -> if (adPlace.maxHeight > 32) {
                    AdSize.getInlineAdaptiveBannerAdSize(
                        AdUi.screenWidthDp(activity) - inset,
                        adPlace.maxHeight
                    )
                } else {
                    AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(
                        context,
                        AdUi.screenWidthDp(activity) - inset
                    )
                }

                BannerAdSize.AdaptiveBannerSize -> AdSize.MEDIUM_RECTANGLE
                BannerAdSize.InlineBannerSize -> AdSize.LARGE_BANNER
            }
            try {
                val adView = AdView(activity)
                // getAdUnit also records the chosen unit on the place, so handleLoadError can
                // compare tiers after a failure.
                adView.setAdUnitId(getAdUnit(adHolder.adPlace).id())
                adView.setAdSize(adSize)
                adView.setAdListener(BannerAdListener(activity, this, adHolder))
                adView.loadAd(
                    buildAdRequest(
                        adPlace.collapsible, adPlace.collapsibleAllowed,
                        adHolder.isCanShowBannerCollapsibleIfNeed
                    )
                )
                adView.setDescendantFocusability(393216)
                // Revenue is only tracked when the response names the adapter that served the ad.
                adView.setOnPaidEventListener { adValue ->
                    adView.responseInfo?.loadedAdapterResponseInfo?.let { trackAdRevenue(adValue, it) }
                }
                // The view is stored before its load completes, so an in-flight banner holder
                // already has a non-null bannerAd; canLoadInlineAd relies on this for its paused
                // check.
                adHolder.bannerAd = adView
            } catch (exception: Exception) {
                // Any exception while building or loading the view is shown to screens as
                // unavailable for this requester.
                scope.launch { retryLimitFlow.emit(AdUnavailableEvent(adHolder.adPlace.placeName(), adHolder.state)) }
            }
        }
    }

    /**
     * A disabled place returns with no event at all. autoShow is both the load flag (refreshing
     * the holder's place) and ready, which decides whether screens hear of the result.
     */
    override fun loadInlineAd(activity: Activity, adPlaceName: String, autoShow: Boolean, requester: Int) {
        val adPlace = getAdPlace(adPlaceName)
        if (adPlace.isDisabled()) return

        val tracker = getInlineAdHolder(adPlace, autoShow, requester, false)
        tracker.enabled = true
        tracker.ready = autoShow
        tracker.state = requester

        when {
            adPlace.adType() is AdType.Native -> {
                val nativeAdTracker = tracker as NativeAdHolder
                if (canLoadInlineAd(activity, nativeAdTracker)) {
                    // For native ads the gate runs here; loadNativeAd only runs when
                    // canLoadInlineAd has started a new load.
                    scope.launch { loadNativeAd(nativeAdTracker, this@AdmobManager, activity) }
                }
            }

            adPlace.adType() is AdType.Banner -> {
                adPlace as BannerAdPlace
                val bannerTracker = tracker as BannerAdHolder
                // Set on every load, which lets buildAdRequest consider the collapsible extra for
                // this banner.
                bannerTracker.isCanShowBannerCollapsibleIfNeed = true
                loadBanner(activity, bannerTracker)
            }
        }
    }

    fun loadInterstitial(activity: Activity, adHolder: InterstitialAdHolder) {
        // canLoadFullScreenAd returns true only when a new load should start, after marking it
        // paused; an already loaded or offline holder is dealt with there.
        if (canLoadFullScreenAd(activity, adHolder)) {
            val interstitialAdLoadCallback = InterstitialLoadListener(adHolder, this, activity)
            try {
                InterstitialAd.load(
                    activity,
                    getAdUnit(adHolder.getState()).id(),
                    buildAdRequest(null, true, true),
                    interstitialAdLoadCallback
                )
            } catch (exception: Exception) {
                // A failure thrown while starting the load is reported like a failed load, but the
                // retry logic in handleLoadError is not run.
                notifyLoadFailure(adHolder.getState().placeName())
            }
        }
    }

    fun loadRewarded(activity: Activity, adHolder: RewardedVideoAdHolder) {
        if (canLoadFullScreenAd(activity, adHolder)) {
            val rewardedAdLoadCallback = RewardedLoadListener(adHolder, this, activity)
            try {
                RewardedAd.load(
                    activity,
                    getAdUnit(adHolder.getState()).id(),
                    buildAdRequest(null, true, true),
                    rewardedAdLoadCallback
                )
            } catch (exception: Exception) {
                notifyLoadFailure(adHolder.getState().placeName())
            }
        }
    }

    fun loadRewardedInterstitial(activity: Activity, adHolder: RewardedInterstitialAdHolder) {
        // Same gate and failure path as loadInterstitial and loadRewarded.
        if (!canLoadFullScreenAd(activity, adHolder)) return

        val callback = RewardedInterstitialLoadListener(adHolder, this, activity)

        try {
            RewardedInterstitialAd.load(
                activity, getAdUnit(adHolder.getState()).id(),
                buildAdRequest(null, true, true), callback
            )
        } catch (exception: Exception) {
            notifyLoadFailure(adHolder.getState().placeName())
        }
    }

    fun markCancelled(adPlace: AdPlace, state: Int) {
        // load=true refreshes the place, and a holder is created if none existed. Cancelled
        // holders are left out of the reuse searches in getInlineAdHolder.
        getInlineAdHolder(adPlace, true, state, false).cancelled = true
    }

    fun sendAdEvent(
        adPlaceName: String,
        isInterstitial: Boolean,
        source: Int,
        adLoadResult: AdLoadResult
    ) {
        // Returns at once; the event is sent from a coroutine in the main scope.
        scope.launch { SendAdEventJob(this@AdmobManager, adPlaceName, isInterstitial, source, adLoadResult)() }
    }

    fun notifyLoadFailure(adPlaceName: String) {
        scope.launch {
            // remove is true only for the first failure after a showInterstitial request, so
            // loadEvents receives false at most once per request, while AdLoadFailedEvent is
            // emitted on every call.
            if (requestedPlaces.remove(adPlaceName)) loadResultFlow.emit(false)
            adEventFlow.emit(AdLoadFailedEvent(adPlaceName))
        }
    }

    /**
     * Returns true only when a new network load should begin, and sets paused so that a second
     * call while it is in flight returns false. Every other case is settled here: a blocked place
     * is stopped, a loaded ad is handed to the screen if ready, and a destroyed activity stops the
     * holder.
     */
    fun canLoadInlineAd(activity: Activity, adHolder: TrackerBase): Boolean {
        val adPlaceName = adHolder.getState().placeName()
        if (isNotAbleToVisibleAdsToUser(adPlaceName)) {
            if (adHolder.ready) {
                // Only a holder whose caller wants results (ready) tells the screen; the holder is
                // stopped either way.
                scope.launch { retryLimitFlow.emit(AdUnavailableEvent(adPlaceName, adHolder.state)) }
            }
            adHolder.stop()
            return false
        } else {
            if (adHolder is BannerAdHolder) {
                val adPlace = adHolder.adPlace as BannerAdPlace
                val adView: View? = adHolder.bannerAd
                // The else branch is the case of a loaded view with no parent, meaning an ad ready
                // to place. The first branch covers empty, still loading or already attached
                // views.
                if (!adHolder.isActive() || adView == null || adView.parent != null) {
                    // A view with paused set is a load still in flight, so the screen is only
                    // asked to wait with a request event.
                    if (adHolder.paused && adView != null) {
                        return if (adHolder.ready) {
                            scope.launch { retryLimitFlow.emit(AdRequestEvent(adPlace, adHolder.state)) }
                            false
                        } else {
                            false
                        }
                    }
                } else {
                    return if (adHolder.ready) {
                        // The job is kept on the holder, so other code can reach the pending
                        // delivery of this banner.
                        adHolder.jobNotifyBannerLoaded = scope.launch { BannerAdLoadJob(adHolder, this@AdmobManager)(this) }
                        false
                    } else {
                        false
                    }
                }
            } else if (adHolder is NativeAdHolder && adHolder.nativeAd != null) {
                return if (adHolder.ready) {
                    // A loaded native ad is delivered instead of loading again.
                    scope.launch { NativeAdLoadContinuation(adHolder, this@AdmobManager).run() }
                    false
                } else {
                    false
                }
            }
            if (activity.isDestroyed) {
                adHolder.stop()
                return false
            } else {
                // Tells a ready screen about the pending request before the load starts, so it can
                // prepare the slot.
                if (adHolder.ready) {
                    if (adHolder is BannerAdHolder) {
                        val adPlace = adHolder.adPlace as BannerAdPlace
                        scope.launch { retryLimitFlow.emit(AdRequestEvent(adPlace, adHolder.state)) }
                    } else if (adHolder is NativeAdHolder) {
                        val adPlace = adHolder.adPlace as NativeAdPlace
                        scope.launch { AdPlaceLoadContinuation(this@AdmobManager, adPlace, adHolder.state).run() }
                    }
                }
                // Offline, or a load already in flight, returns false without starting anything.
                if (NetworkMonitor.isNetworkAvailable(context) && !adHolder.paused) {
                    adHolder.paused = true
                    return true
                }
                return false
            }
        }
    }

    /**
     * Returns true only when a new full-screen load should start. A holder that already has an ad
     * reports the request and shows it if a show waits. Offline, a ready caller gets a load
     * failure and a waiting show gets a network result. Online, a waiting show gets the spinner
     * and the load starts unless one is already in flight.
     */
    fun canLoadFullScreenAd(activity: Activity, adHolder: TrackerBase): Boolean {
        val adPlaceName = adHolder.getState().placeName()
        if (adHolder.isActive()) {
            // The "open_first" and "open" places always report the request, even when not ready.
            if (adHolder.ready || listOf("open_first", "open").contains(adPlaceName)) {
                scope.launch { SendAdRequestJob(this@AdmobManager, adPlaceName)() }
            }
            if (adHolder.running) {
                // running is cleared before the show call, so the show cannot start the same show
                // again through this path.
                adHolder.running = false
                if (adHolder is InterstitialAdHolder) {
                    showInterstitial(activity, adHolder)
                } else if (adHolder is RewardedInterstitialAdHolder) {
                    showRewardedInterstitial(activity, adHolder)
                } else if (adHolder is RewardedVideoAdHolder) {
                    showRewarded(activity, adHolder)
                }
            }
            return false
        } else if (!NetworkMonitor.isNetworkAvailable(context)) {
            if (adHolder.ready) {
                notifyLoadFailure(adPlaceName)
            }
            if (adHolder.running) {
                adHolder.running = false
                val adLoadResult =
                    if (adHolder.getState().adType() is AdType.Interstitial) AdLoadResult.Ready else AdLoadResult.NetworkError
                sendAdEvent(
                    adPlaceName,
                    adHolder.getState().adType() is AdType.Interstitial,
                    0,
                    adLoadResult
                )
            }
            return false
        } else {
            if (adHolder.running) {
                AdUi.showLoading(activity)
            }
            if (!adHolder.paused) {
                adHolder.paused = true
                return true
            } else {
                return false
            }
        }
    }

    /**
     * Starts or schedules a full-screen load. ready follows preload, and running is cleared, so a
     * show that was waiting on this holder no longer shows on its own once the load ends.
     */
    fun loadFullScreenAd(activity: Activity, adPlaceName: String, preload: Boolean) {
        val adPlace = getAdPlace(adPlaceName)
        if (adPlace.isDisabled()) return

        val trackerBase = getFullScreenAdHolder(adPlace, preload)

        trackerBase.ready = preload
        trackerBase.running = false

        // A force-show place cancels any pending delayed load and starts again with no delay.
        if (trackerBase.getState().isForceShow()) {
            trackerBase.callback?.cancel()
            trackerBase.started = false
        }

        // started marks a delayed interstitial load already scheduled, so repeat calls return here
        // without scheduling a second one.
        if (trackerBase.started) {
            Log.e("AdmobManager", "loadInterstitialIfNeed = isDelayingToLoad")
            return
        }

        if (adPlace.adType() is AdType.Interstitial) {
            if (!isNotAbleToVisibleAdsToUser(adPlaceName)) {
                val current = AnalyticsLogger.now()
                // The load is timed to finish about five seconds before delaySeconds have passed
                // since TimerState.startTime. With delaySeconds 30 and 10 seconds passed, the wait
                // is 15; with 40 passed it would be -15, so it becomes 0.
                val periodOfTImeWithoutShowingAds = current - TimerState.startTime
                val start =
                    (remoteConfigRepository as AdConfigProvider).getInterstitialAdsConfig().delaySeconds
                var intervalTimeToLoadAds = start - 5 - periodOfTImeWithoutShowingAds
                Log.e(
                    "AdmobManager",
                    "periodOfTImeWithoutShowingAds = $periodOfTImeWithoutShowingAds; intervalTimeToLoadAds = $intervalTimeToLoadAds"
                )

                if (intervalTimeToLoadAds < 0 || trackerBase.getState().isForceShow()) {
                    intervalTimeToLoadAds = 0
                }

                trackerBase.started = true
                trackerBase.callback = scope.launch {
                    InterstitialLoadDelayContinuation(intervalTimeToLoadAds, trackerBase, this@AdmobManager, activity).run()
                }
            } else if (preload) {
                // A blocked interstitial is only reported when preloading; a plain load just does
                // nothing.
                notifyLoadFailure(adPlaceName)
            }
        } else if (adPlace.adType() is AdType.RewardedInterstitial) {
            if (!isNotAbleToVisibleAdsToUser(adPlaceName)) {
                // Rewarded formats load at once, with no delay and no started check.
                loadRewardedInterstitial(activity, trackerBase as RewardedInterstitialAdHolder);
            } else if (preload) {
                notifyLoadFailure(adPlaceName);
            }
        } else if (adPlace.adType() is AdType.Rewarded) {
            if (isNotAbleToVisibleAdsToUser(adPlaceName)) {
                if (preload) {
                    notifyLoadFailure(adPlaceName);
                }
            } else {
                loadRewarded(activity, trackerBase as RewardedVideoAdHolder);
            }
        }
    }

    /**
     * forceRegister=true keeps this place from borrowing another holder's ad. The holder is
     * stopped and disabled, and when canLoad is set loadInlineAd enables it again and loads with
     * autoShow on.
     */
    override fun clearAd(
        activity: FragmentActivity,
        adPlaceName: String,
        canLoad: Boolean,
        state: Int
    ) {
        val adHolder: TrackerBase =
            getInlineAdHolder(getAdPlace(adPlaceName), canLoad, state, true)
        adHolder.stop()
        adHolder.enabled = false
        if (canLoad) {
            loadInlineAd(activity, adPlaceName, true, state)
        }
    }

    fun trackAdRevenue(adValue: AdValue, adapterResponseInfo: AdapterResponseInfo) {
        Log.d(
            "AdmobManager",
            "paid " + adValue.valueMicros.toDouble() / 1000000 + " " + adValue.currencyCode + " from " + adapterResponseInfo.adSourceName
        )
        // The same event name goes to two loggers; the second needs analyticsManager to be an
        // AnalyticsTracker.
        AnalyticsLogger.logEvent(this.analyticsManager, "ad_impression_paid")
        (this.analyticsManager as AnalyticsTracker).appEventsLogger.logEvent("ad_impression_paid")
    }

    /** waitForLoad keeps the request open until the ad can be shown, whatever autoShow says. */
    fun showFullScreenAd(activity: Activity, adPlaceName: String, waitForLoad: Boolean = false) {
        // A disabled place, a blocked place or an unsupported type is reported as Ready at once,
        // so the caller goes on without an ad.
        val adPlace = getAdPlace(adPlaceName)
        if (adPlace.isDisabled()) {
            // The event is marked as interstitial here whatever the place's ad type.
            sendAdEvent(adPlaceName, true, 0, AdLoadResult.Ready)
            return
        }
        val adHolder = getFullScreenAdHolder(adPlace, true)
        if (adPlace.adType() is AdType.Interstitial) {
            if (!isNotAbleToVisibleAdsToUser(adPlaceName)) {
                // running decides whether the ad appears as soon as a pending load ends; the
                // config's autoShow can turn it on even without waitForLoad.
                adHolder.running =
                    waitForLoad || (remoteConfigRepository as AdConfigProvider).getInterstitialAdsConfig().autoShow
                adHolder.setState(adPlace)
                showInterstitial(
                    activity,
                    adHolder as InterstitialAdHolder
                )
            } else {
                sendAdEvent(adPlaceName, true, 0, AdLoadResult.Ready)
            }
        } else if (adPlace.adType() is AdType.RewardedInterstitial) {
            // Rewarded formats use the gate without the premium and cooldown checks.
            if (!isNotAbleToVisibleAdsToUserRewardedAndRewardedInterstitial(adPlaceName)) {
                adHolder.running =
                    waitForLoad || (remoteConfigRepository as AdConfigProvider).getRewardedInterstitialAdsConfig().autoShow
                adHolder.setState(adPlace)
                showRewardedInterstitial(
                    activity,
                    adHolder as RewardedInterstitialAdHolder
                )
            } else {
                sendAdEvent(adPlaceName, false, 0, AdLoadResult.Ready)
            }
        } else if (adPlace.adType() is AdType.Rewarded) {
            if (!isNotAbleToVisibleAdsToUserRewardedAndRewardedInterstitial(adPlaceName)) {
                adHolder.running =
                    waitForLoad || (remoteConfigRepository as AdConfigProvider).getRewardedAdsConfig().autoShow
                adHolder.setState(adPlace)
                showRewarded(
                    activity,
                    adHolder as RewardedVideoAdHolder
                )
            } else {
                sendAdEvent(adPlaceName, false, 0, AdLoadResult.Ready)
            }
        } else {
            sendAdEvent(adPlaceName, true, 0, AdLoadResult.Ready)
        }
    }

    /**
     * Non-forced interstitials must pass pacing before anything is shown. If elapsedTime is after
     * startTime, the gap since elapsedTime must reach totalTime; otherwise the time since
     * startTime must reach lastTick. Then tickCount must be below the session limit. With
     * elapsedTime 1000, startTime 900, totalTime 30 and now 1020, the gap is 20, so no ad is
     * shown.
     */
    fun showInterstitial(activity: Activity, adHolder: InterstitialAdHolder) {
        if (!adHolder.getState().isForceShow()) {
            val newValue = AnalyticsLogger.now() - TimerState.startTime
            val currentTimeMillis = AnalyticsLogger.now()
            val currValue = TimerState.elapsedTime
            var canShow = false

            // Validate time interval between ads
            val isValidTimeInterval = if (currValue > TimerState.startTime) {
                (currentTimeMillis - currValue >= TimerState.totalTime)
            } else {
                newValue >= TimerState.lastTick
            }

            if (!isValidTimeInterval) {
                Log.d("AdmobManager", "isCanNotShowInterAd isNotValidIntervalTimeShowAds")
            } else {
                // Validate session limit
                val config = (remoteConfigRepository as AdConfigProvider).getInterstitialAdsConfig()
                if (TimerState.tickCount < config.sessionLimit) canShow = true else Log.d(
                    "AdmobManager",
                    "isCanNotShowInterAd isNotValidSessionTimeShowAds"
                )
            }

            // A blocked show drops the spinner if the caller was waiting and reports Ready, so the
            // flow goes on without an ad.
            if (!canShow) {
                if (adHolder.running) {
                    AdUi.dismissLoading(activity)
                }
                sendAdEvent(adHolder.getState().placeName(), true, 0, AdLoadResult.Ready)
                return
            }
        }

        val interstitialAd = adHolder.getInterstitialAd()
        if (interstitialAd != null) {
            // finished is set before show() so isAdShowing is already true while the ad opens, and
            // the content callback is attached first so it receives every event of this show.
            adHolder.finished = true
            interstitialAd.fullScreenContentCallback =
                FullScreenAdCallback(activity, this, adHolder)
            interstitialAd.show(activity)
        } else {
            // With no ad loaded, handleAdNotAvailable decides whether to wait, load or report.
            handleAdNotAvailable(activity, adHolder)
        }
    }

    fun showRewardedInterstitial(
        activity: Activity,
        adHolder: RewardedInterstitialAdHolder
    ) {
        // Rewarded interstitials skip the interstitial pacing and session checks.
        val rewardedInterstitialAd = adHolder.getRewardedInterstitialAd()
        if (rewardedInterstitialAd != null) {
            // The reward flag is cleared before each show and set only from the reward callback,
            // so a show closed early keeps it false.
            adHolder.setEarnedReward(false)
            adHolder.finished = true
            rewardedInterstitialAd.fullScreenContentCallback = FullScreenAdCallback(
                activity, this, adHolder
            )
            rewardedInterstitialAd.show(activity) {
                adHolder.setEarnedReward(true)
            }
        } else {
            handleAdNotAvailable(activity, adHolder)
        }
    }

    fun showRewarded(activity: Activity, adHolder: RewardedVideoAdHolder) {
        val rewardedAd = adHolder.getRewardedAd()
        if (rewardedAd != null) {
            adHolder.setEarnedReward(false)
            adHolder.finished = true
            rewardedAd.fullScreenContentCallback = FullScreenAdCallback(
                activity, this, adHolder
            )
            // Same reward flag handling as the rewarded interstitial: false before the show, true
            // only from the reward callback.
            rewardedAd.show(activity) {
                adHolder.setEarnedReward(true)
            }
        } else {
            handleAdNotAvailable(activity, adHolder)
        }
    }

    companion object {
        @JvmField
        val zeroValue: Int = 0

        /**
         * Handles a failed full-screen load. paused is cleared so a new load can start; the error
         * goes to Crashlytics; and the failure counts toward the place's limit only while online.
         * A waiting show ends at once with a mapped result. Offline, the holder stops. Otherwise
         * the holder retries with config delays while its attempt count stays within the format's
         * retryCount.
         */
        @JvmStatic
        fun handleLoadError(
            manager: AdmobManager,
            activity: Activity,
            adHolder: TrackerBase,
            error: LoadAdError
        ) {
            var retryCount = 0
            adHolder.paused = false
            val adPlace = adHolder.getState()
            val adPlaceName = adPlace.placeName()
            Log.i(
                "AdmobManager",
                adHolder.name + " " + adPlaceName + " with code: " + error.code + ";  " + error.message
            )
            Firebase.crashlytics.recordException(Throwable(error.code.toString() + "; " + error.message))
            if (NetworkMonitor.isNetworkAvailable(activity)) {
                manager.onAdPlaceLoadFailed(adHolder)
            }
            if (adHolder.running) {
                AdUi.dismissLoading(activity)
                // Error code 2 is reported as NetworkError, code 3 as NotReady, and every other
                // code as LoadError.
                val adLoadResult = when (error.code) {
                    2 -> AdLoadResult.NetworkError
                    3 -> AdLoadResult.NotReady
                    else -> AdLoadResult.LoadError
                }
                manager.notifyLoadFailure(adPlaceName)
                manager.sendAdEvent(
                    adPlaceName,
                    adHolder.getState().adType() is AdType.Interstitial,
                    0,
                    adLoadResult
                )
                // A show that was waiting is never retried: the holder stops after reporting.
                adHolder.stop()
                return
            }
            if (!NetworkMonitor.isNetworkAvailable(activity)) {
                // Offline failures reach loadEvents and AdLoadFailedEvent only for ready callers
                // or the "open_first" and "open" places.
                if (adHolder.ready || listOf("open_first", "open").contains(adPlaceName)) {
                    manager.notifyLoadFailure(adPlaceName)
                }
                adHolder.stop()
                return
            }
            var retryDelays: List<Long> = emptyList()
            // Read before getAdUnit runs, because that call overwrites currentAdUnit. isSameAdUnit
            // is true when the tier has not changed since the failed load, and then the same-unit
            // delay list is used.
            val currentAdUnitId = adHolder.getState().currentAdUnit?.id()
            val isSameAdUnit = manager.getAdUnit(adHolder.getState()).id() == currentAdUnitId
            val configProvider = manager.remoteConfigRepository as AdConfigProvider
            if (adPlace.adType() is AdType.Interstitial) {
                val config = configProvider.getInterstitialAdsConfig()
                retryCount = config.retryCount
                retryDelays = if (isSameAdUnit) config.retryDelaysSameUnit else config.retryDelays
            } else if (adPlace.adType() is AdType.RewardedInterstitial) {
                val config = configProvider.getRewardedInterstitialAdsConfig()
                retryCount = config.retryCount
                retryDelays = if (isSameAdUnit) config.retryDelaysSameUnit else config.retryDelays
            } else if (adPlace.adType() is AdType.Rewarded) {
                val config = configProvider.getRewardedAdsConfig()
                retryCount = config.retryCount
                retryDelays = if (isSameAdUnit) config.retryDelaysSameUnit else config.retryDelays
            }
            // Inline formats match none of the branches above and keep retryCount 0, so they
            // always end at the no-retry branch below.
            if (retryCount > 0 && adHolder.enabled && retryDelays.isNotEmpty()) {
                val retryAttempt = adHolder.retryCount
                // With a config retryCount of 3, holder attempts 0 to 2 retry and attempt 3 gives
                // up; a negative attempt count also gives up.
                if (retryAttempt >= 0 && retryAttempt < retryCount) {
                    manager.scope.launch { retryLoadCoroutine(adHolder, adPlaceName, retryDelays, manager, activity) }
                    return
                }
                Log.i("AdmobManager", adHolder.name + " " + adPlaceName + " retry exceeded count")
                manager.notifyLoadFailure(adPlaceName)
                adHolder.stop()
                return
            }
            Log.i("AdmobManager", adHolder.name + " " + adPlaceName + " not retry")
            manager.notifyLoadFailure(adPlaceName)
            adHolder.stop()
        }

        /**
         * Handles a successful full-screen load. paused is cleared, the request is reported for
         * ready callers and the open places, and the ad is shown only when a show is waiting;
         * otherwise it stays in the holder for a later show.
         */
        @JvmStatic
        fun showLoadedAd(activity: Activity, manager: AdmobManager, adHolder: TrackerBase) {
            val adPlaceName = adHolder.getState().placeName()
            adHolder.paused = false
            if (adHolder.ready || listOf("open_first", "open").contains(adPlaceName)) {
                manager.scope.launch { SendAdRequestJob(manager, adPlaceName)() }
            }
            if (adHolder.running) {
                if (adHolder is InterstitialAdHolder) {
                    manager.showInterstitial(activity, adHolder)
                    return
                }
                if (adHolder is RewardedInterstitialAdHolder) {
                    manager.showRewardedInterstitial(activity, adHolder)
                    return
                }
                if (adHolder is RewardedVideoAdHolder) {
                    manager.showRewarded(activity, adHolder)
                }
            }
        }

        @JvmStatic
        fun initAnalyticsConsent(manager: AdmobManager) {
            // Every call after the first skips the consent setup and only waits for the SDK to be
            // ready.
            if (manager.consentInitialized.getAndSet(true)) {
                manager.scope.launch { waitForSdkReady(manager) }
                return
            }
            Firebase.analytics.setAnalyticsCollectionEnabled(true)
            // All four consent types are granted at once; this code does not read the answer the
            // user gave.
            Firebase.analytics.setConsent {
                analyticsStorage = FirebaseAnalytics.ConsentStatus.GRANTED
                adStorage = FirebaseAnalytics.ConsentStatus.GRANTED
                adUserData = FirebaseAnalytics.ConsentStatus.GRANTED
                adPersonalization = FirebaseAnalytics.ConsentStatus.GRANTED
            }
            // MobileAds is initialised only after collection is enabled and consent has been set
            // just above.
            manager.scope.launch { initMobileAds(manager) }
        }
    }
}
