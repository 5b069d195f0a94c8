/*
 * Suspends the caller for the app-open place's delaySeconds, converted to milliseconds before
 * delaying.
 */
package app.admob

import app.ads.holder.AppOpenAdHolder
import kotlinx.coroutines.delay
import app.state.AppOpenAdPlace

suspend fun appOpenDelayCoroutine(holder: AppOpenAdHolder) {
    val adPlace = holder.adPlace as AppOpenAdPlace
    delay(adPlace.delaySeconds * 1000L)
}
