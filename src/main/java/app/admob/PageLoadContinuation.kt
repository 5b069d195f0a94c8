/*
 * Emits an AdUnavailableEvent for the stored page name and index into the manager's
 * retryLimitFlow, suspending until accepted.
 */
package app.admob

import app.ads.events.AdUnavailableEvent

class PageLoadContinuation(
    val manager: AdmobManager,
    val pageName: String,
    val pageIndex: Int,
) {
    suspend fun run() {
        val newRequest = AdUnavailableEvent(pageName, pageIndex)
        this@PageLoadContinuation.manager.retryLimitFlow.emit(newRequest)
    }
}
