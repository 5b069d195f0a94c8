package app.admob

import app.ads.holder.AppOpenAdHolder
import kotlinx.coroutines.delay
import placement.AppOpenAdPlace

suspend fun appOpenDelayCoroutine(holder: AppOpenAdHolder) {
    val adPlace = holder.adPlace as AppOpenAdPlace
    // delaySeconds goes to delay() as it stands, so it is read as milliseconds here, unlike the
    // seconds-scaled helpers.
    delay(adPlace.delaySeconds)
}
