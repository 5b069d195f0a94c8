package app.admob

import app.events.AdRequestEvent
import app.state.BannerAdPlace

/**
 * Emits [AdRequestEvent] to [AdmobManager.retryLimitFlow].
 */
class SendAdRequestJob(
    private val service: AdmobManager,
    private val bannerPlace: BannerAdPlace,
    private val attempt: Int
) {
    /**
     * Suspends until the flow accepts the request; the attempt number is passed as its retry
     * count.
     */
    suspend operator fun invoke() {
        service.retryLimitFlow.emit(AdRequestEvent(bannerPlace, attempt))
    }
}
