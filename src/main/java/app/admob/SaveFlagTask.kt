/*
 * Emits an AdFlagKey holding the key and flag on the router's event flow.
 */
package app.admob

import app.ads.events.AdFlagKey

class SaveFlagTask(private val manager: AdRouter, private val key: String, private val flag: Boolean) {
    suspend fun run() { manager.eventFlow.emit(AdFlagKey(key, flag)) }
}
