/*
 * Emits an AdStateKey for the key on the router's event flow.
 */
package app.admob

import app.ads.events.AdStateKey

class SaveKeyTask3(private val manager: AdRouter, private val key: String) {
    suspend fun run() { manager.eventFlow.emit(AdStateKey(key)) }
}
