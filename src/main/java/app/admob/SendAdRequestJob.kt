package app.admob

import app.ads.events.AdLoadedEvent

/**
 * Reports a loaded preloaded ad: true on loadEvents when the load was asked for through
 * showInterstitial, and [AdLoadedEvent] to [AdmobManager.adEventFlow].
 */
class SendAdRequestJob(
    private val service: AdmobManager,
    private val placeName: String,
) {
    suspend operator fun invoke() {
        if (service.requestedPlaces.remove(placeName)) service.loadResultFlow.emit(true)
        service.adEventFlow.emit(AdLoadedEvent(placeName))
    }
}
