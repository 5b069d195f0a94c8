/*
 * Emits a ConsentKey for the key on the router's event flow.
 */
package app.admob

import app.ads.events.ConsentKey

class SaveKeyTask2(private val manager: AdRouter, private val key: String) {
    suspend fun run() { manager.eventFlow.emit(ConsentKey(key)) }
}
