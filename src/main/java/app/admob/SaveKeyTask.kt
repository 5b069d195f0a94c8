/*
 * Emits an AdCacheKey for the key on the router's event flow.
 */
package app.admob

import app.ads.events.AdCacheKey

class SaveKeyTask(private val manager: AdRouter, private val key: String) {
    suspend fun run() { manager.eventFlow.emit(AdCacheKey(key)) }
}
