/*
 * Defines two event families. Inline events are keyed by requester id and carry the loaded AdView
 * or NativeAd itself. Full-screen events are keyed by place name and carry no ad. A full-screen
 * request ends with an AdEvent whose AdLoadResult says why; the other full-screen events mark
 * steps along the way. ConsentRequestKey is a bare marker with no data.
 */
package app.ads.events

import app.ads.AdLoaded
import app.state.BannerAdPlace
import app.state.NativeAdPlace
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd

/** How a full-screen ad request ended. */
enum class AdLoadResult { Ready, NotReady, NetworkError, LoadError, Finished }

/**
 * Inline (banner and native) ad events, sent on AdmobManager.retryLimitFlow. retryCount is the
 * requester id the ad was asked for with, so screens sharing a place can tell their events apart.
 */
sealed class EditorActionResult {
    /**
     * Holds the requester id, not a count of retries; compare it with the id given to loadInlineAd
     * before acting on the event.
     */
    abstract val retryCount: Int
}

/** A banner for the place is on its way; the screen may reserve room for it. */
class AdRequestEvent(val adPlace: BannerAdPlace, override val retryCount: Int) : EditorActionResult()

/**
 * A banner has loaded for the place; ad is the view to add to the screen.
 */
class BannerAdShownEvent(val ad: AdView, val adPlace: BannerAdPlace, override val retryCount: Int) : EditorActionResult(), AdLoaded

/** A native ad for the place is on its way. */
class NativeAdRequestEvent(val adPlace: NativeAdPlace, override val retryCount: Int) : EditorActionResult()

/** A native ad for the place is loaded and may be shown. */
class EditorGroupEvent(val ad: NativeAd, val adPlace: NativeAdPlace, override val retryCount: Int) : EditorActionResult(), AdLoaded

/** No ad will come for the place (ads not allowed, or the view could not be made). */
class AdUnavailableEvent(val placeName: String, override val retryCount: Int) : EditorActionResult()

/** Full-screen ad events, sent on AdmobManager.adEventFlow. */
sealed class FullScreenAdEvent {
    /**
     * The place the event belongs to, as a name.
     */
    abstract val placeName: String
}

/** A preloaded ad is ready to show. */
class AdLoadedEvent(override val placeName: String) : FullScreenAdEvent()

/** A preloaded ad could not be loaded. */
class AdLoadFailedEvent(override val placeName: String) : FullScreenAdEvent()

/** One load attempt failed while online; retries may follow. */
class AdFailedEvent(override val placeName: String) : FullScreenAdEvent()

/**
 * The ad went on screen.
 */
class AdShowedEvent(override val placeName: String) : FullScreenAdEvent()

/** The ad failed to show but is kept for another try. */
class AdShowFailedEvent(override val placeName: String) : FullScreenAdEvent()

/**
 * The user clicked the ad.
 */
class AdClickEvent(override val placeName: String) : FullScreenAdEvent()

/**
 * The ad recorded an impression.
 */
class AdImpressionEvent(override val placeName: String) : FullScreenAdEvent()

/**
 * The show request is over: the ad was dismissed, or it could not be shown ([result] says why).
 * rewarded is always true for interstitials; for rewarded formats it tells whether the reward was
 * earned, with its amount.
 */
class AdEvent(
    override val placeName: String,
    val rewarded: Boolean,
    val amount: Int,
    val result: AdLoadResult,
) : FullScreenAdEvent()

/** Sent on AdmobManager.timeoutFlow when a consent info request is about to be made. */
object ConsentRequestKey
