package app.admob

import app.ads.events.NativeAdRequestEvent as AdPlaceLoadRequest
import app.state.NativeAdPlace

class AdPlaceLoadContinuation(
    val manager: AdmobManager,
    val adPlace: NativeAdPlace,
    val placeIndex: Int,
) {
    /**
     * Emits a new load request for this place and index on retryLimitFlow.
     */
    suspend fun run() {
        val newRequest = AdPlaceLoadRequest(adPlace, placeIndex)
        this@AdPlaceLoadContinuation.manager.retryLimitFlow.emit(newRequest)
    }
}
