/*
 * Emits an AdFetchKey for the key on the router's event flow.
 */
package app.admob

import app.ads.events.AdFetchKey

class SaveKeyTask4(private val manager: AdRouter, private val key: String) {
    suspend fun run() { manager.eventFlow.emit(AdFetchKey(key)) }
}
