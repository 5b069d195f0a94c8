/*
 * Reports an impression for one placement, passing only its id; each invoke emits exactly one
 * event.
 */
package app.admob

import app.ads.events.AdImpressionEvent

/**
 * Emits [AdImpressionEvent] to [AdmobManager.adEventFlow].
 */
class SendAdImpressionJob(private val service: AdmobManager, private val placementId: String) {
    suspend operator fun invoke() {
        service.adEventFlow.emit(AdImpressionEvent(placementId))
    }
}
