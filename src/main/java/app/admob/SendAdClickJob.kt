/*
 * Reports a click on one placement, passing only its id; each invoke emits once.
 */
package app.admob

import app.ads.events.AdClickEvent

/**
 * Emits [AdClickEvent] to [AdmobManager.adEventFlow].
 */
class SendAdClickJob(private val service: AdmobManager, private val placementId: String) {
    suspend operator fun invoke() {
        service.adEventFlow.emit(AdClickEvent(placementId))
    }
}
