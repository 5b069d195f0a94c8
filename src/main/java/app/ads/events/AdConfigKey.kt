/*
 * The contract screens use to drive ads. handleStepZero runs first to gather consent and start the
 * SDK; isContentDirtyFlow then tells screens they may ask for ads. A full-screen ad goes on screen
 * either in one step, through showInterstitial with waitTillAdDisplayed, or in two:
 * showInterstitial loads, loadEvents reports the result, and showAd shows it. Every show ends on
 * dismissEvents. Inline ads are keyed by place name plus a requester id: loadInlineAd and clearAd
 * start the work, createAdView reads what is ready, and retryLimitState events carry the requester
 * id back. startCooldownTimer must run before preventAdsState reflects a stored click block.
 * prepareAd needs a FragmentActivity, because its cast throws for any other activity.
 */
package app.ads.events

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.state.AdPlace
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** The ads manager as screens see it; bound by Hilt to app.admob.AdmobManager. */
interface AdConfigKey {
    /** Sends true each time the ads SDK is ready after [handleStepZero]. */
    val isContentDirtyFlow: Flow<Boolean>

    /** The outcome of each load asked for through [showInterstitial] without waitTillAdDisplayed. */
    val loadEvents: Flow<Boolean>

    /** The place name of each full-screen ad that went on screen. */
    val showEvents: Flow<String>

    /** The place name of each full-screen show request that is over (dismissed or not shown). */
    val dismissEvents: Flow<String>

    /** Inline ad events; see EditorActionResult. */
    val retryLimitState: SharedFlow<EditorActionResult>

    /** True while ads are blocked after too many clicks. */
    val preventAdsState: StateFlow<Boolean>

    /** Drops the pending requests and waits left from an earlier screen. */
    fun closeAllTimedOut()

    /** Runs the consent step, then starts the ads SDK; see [isContentDirtyFlow]. */
    fun handleStepZero(activity: Activity)

    /** Starts or refreshes [preventAdsState] from the stored click block. */
    fun startCooldownTimer()

    /**
     * Asks for the full-screen ad of a place, named by adId or, as SplashEventHandler names it,
     * sourceAdId (which wins when given). With waitTillAdDisplayed the ad is shown as soon as it
     * is ready and the outcome comes on [dismissEvents]. Otherwise it is only loaded and the
     * outcome comes on [loadEvents]; autoDismiss then also reports a place that cannot show ads
     * there at once (false), so a waiting screen moves on.
     */
    fun showInterstitial(
        activity: Activity,
        adId: String = "",
        autoDismiss: Boolean = false,
        sourceAdId: String = adId,
        waitTillAdDisplayed: Boolean = false,
    )

    /** Shows the loaded full-screen ad of the place; the outcome comes on [dismissEvents]. */
    fun showAd(activity: Activity, adId: String)

    /** True when the place cannot show ads to this user now. */
    fun shouldSkipAd(adId: String): Boolean

    /** Records that the inline ad of [info] was put on screen for requester [index]. */
    fun onAdDisplayed(info: AdPlace, index: Int)

    /**
     * Returns the place record for a name; onAdDisplayed takes such a record.
     */
    fun getAdPlace(adPlaceName: String): AdPlace

    /** Loads the inline ad of the place for the requester; events come on [retryLimitState]. */
    fun loadInlineAd(activity: Activity, adPlaceName: String, autoShow: Boolean, requester: Int)

    /** Stops the requester's inline ad of the place, and loads a fresh one when canLoad is set. */
    fun clearAd(activity: FragmentActivity, adPlaceName: String, canLoad: Boolean, state: Int)

    /** The document list's name for [shouldSkipAd]. */
    fun shouldBlockAd(adId: String) = shouldSkipAd(adId)

    /** What the requester's inline ad of the place has so far: a loaded ad, a request to make, or null. */
    fun createAdView(requester: Int, adPlaceName: String): EditorActionResult?

    /** The document list's name for [clearAd]: back tells whether a fresh ad is loaded. */
    fun prepareAd(activity: Activity, adPlaceName: String, back: Boolean, requester: Int) =
        clearAd(activity as FragmentActivity, adPlaceName, back, requester)

    /** The place name of each full-screen ad (app-open included) the user came back from. */
    val appOpenResume: Flow<String> get() = dismissEvents
}
