/*
 * Emits a NativeAdRequestEvent for the stored ad place and index into the manager's
 * retryLimitFlow, suspending until the flow accepts it.
 */
package app.admob

import app.ads.events.NativeAdRequestEvent
import app.state.NativeAdPlace

class AdPlaceLoadContinuation(
    val manager: AdmobManager,
    val adPlace: NativeAdPlace,
    val placeIndex: Int,
) {
    suspend fun run() {
        val newRequest = NativeAdRequestEvent(adPlace, placeIndex)
        this@AdPlaceLoadContinuation.manager.retryLimitFlow.emit(newRequest)
    }
}
