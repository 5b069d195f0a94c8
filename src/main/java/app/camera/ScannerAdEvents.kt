/*
 * Narrows full-screen ad events to the end of one place's show.
 */
package app.camera

import app.ads.events.AdEvent
import app.ads.events.FullScreenAdEvent

/** Runs [action] with the reward amount once the full-screen ad of [actionPlace] is over. */
fun ScannerFragment.handleBillingEvent(event: FullScreenAdEvent, actionPlace: String, action: (Any?) -> Any) {
    // All other event types and places are ignored.
    if (event is AdEvent && event.placeName == actionPlace) action(event.amount)
}
