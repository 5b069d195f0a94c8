/*
 * Suspends for delaySeconds seconds, converted to milliseconds for delay.
 */
package app.admob

import kotlinx.coroutines.delay

suspend fun delaySecondsCoroutine(delaySeconds: Long) {
    delay(delaySeconds * 1000L)
}
