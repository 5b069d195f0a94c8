/*
 * Reports a failure for one placement, passing only its id; each invoke emits once.
 */
package app.admob

import app.ads.events.AdFailedEvent

/**
 * Emits [AdFailedEvent] to [AdmobManager.adEventFlow].
 */
class SendAdFailedJob(private val service: AdmobManager, private val placementId: String) {
    suspend operator fun invoke() {
        service.adEventFlow.emit(AdFailedEvent(placementId))
    }
}
