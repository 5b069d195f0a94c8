/*
 * Suspends the calling coroutine for a whole number of seconds.
 */
package app.admob

import kotlinx.coroutines.delay

class DelaySecondsTask(private val delaySeconds: Long) {
    suspend fun run() { delay(delaySeconds * 1000L) }
}
