package app.admob

import app.events.AdEvent

/**
 * Emits [AdEvent] to [AdmobManager.failureCountFlow].
 */
class SendAdEventJob(
    private val service: AdmobManager,
    private val placementId: String,
    private val enabled: Boolean,
) {
    /**
     * Suspends until the flow accepts the event; the enabled flag travels with the placement id
     * unchanged.
     */
    suspend operator fun invoke() {
        service.failureCountFlow.emit(AdEvent(placementId, enabled))
    }
}
