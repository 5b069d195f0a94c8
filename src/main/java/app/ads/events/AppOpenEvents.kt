/*
 * App-open ad events. Screens tell them apart by subclass and match key against the place they
 * follow.
 */
package app.ads.events

/** App-open ad events, sent on AdRouter.eventFlow; key is the ad place name. */
sealed class AppOpenEvent {
    /**
     * The name of the place the event belongs to.
     */
    abstract val key: String
}

/** The ad was dismissed. */
class AdCacheKey(override val key: String) : AppOpenEvent()

/** The ad failed to show; flag tells whether it is kept for another try. */
class AdFlagKey(override val key: String, val flag: Boolean) : AppOpenEvent()

/** The ad was shown. */
class ConsentKey(override val key: String) : AppOpenEvent()

/** An ad was loaded. */
class AdStateKey(override val key: String) : AppOpenEvent()

/** Loading failed and will not be retried. */
class AdFetchKey(override val key: String) : AppOpenEvent()
