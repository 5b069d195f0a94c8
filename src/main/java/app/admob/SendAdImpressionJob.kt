package app.admob

import app.ads.events.AdImpressionEvent

/**
 * Emits [AdImpressionEvent] to [AdmobManager.failureCountFlow].
 */
class SendAdImpressionJob(private val service: AdmobManager, private val placementId: String) {
    /**
     * Suspends until the impression event for this placement is accepted by the flow.
     */
    suspend operator fun invoke() {
        service.failureCountFlow.emit(AdImpressionEvent(placementId))
    }
}
