/*
 * Suspends for delaySeconds seconds between load retries, as called from retryLoadCoroutine.
 */
package app.admob

import kotlinx.coroutines.delay

suspend fun retryDelayCoroutine(delaySeconds: Long) {
    delay(delaySeconds * 1000L)
}
