/*
 * Suspends the caller for one second without blocking its thread.
 */
package app.screen2

import kotlinx.coroutines.delay

suspend fun delayedActionLambda() {
    delay(1000L)
}
