package app.admob

import app.ads.events.AdEvent
import app.ads.events.AdLoadResult

/**
 * Emits [AdEvent] to [AdmobManager.adEventFlow].
 */
class SendAdEventJob(
    private val service: AdmobManager,
    private val placementId: String,
    private val enabled: Boolean,
    private val amount: Int,
    private val result: AdLoadResult,
) {
    /**
     * Suspends until the flow accepts the event; the enabled (rewarded) flag, amount and result
     * travel with the placement id unchanged.
     */
    suspend operator fun invoke() {
        service.adEventFlow.emit(AdEvent(placementId, enabled, amount, result))
    }
}
