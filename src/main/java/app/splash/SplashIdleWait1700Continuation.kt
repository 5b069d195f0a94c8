/*
 * Only suspends the calling coroutine for 1700 milliseconds and has no other effect.
 */
package app.splash

import kotlinx.coroutines.delay

internal suspend fun splashIdleWait1700Continuation() {
    delay(1700L)
}
