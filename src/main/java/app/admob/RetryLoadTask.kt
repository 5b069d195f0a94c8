package app.admob

import android.app.Activity
import kotlinx.coroutines.withContext

/**
 * Waits retryDelay seconds, then requests the same ad unit again.
 */
class RetryLoadTask(private val manager: AdRouter, private val activity: Activity, private val adUnitId: String, private val retryDelay: Long) {
    suspend fun run() {
        // Only the wait runs on oc.M_2.b. loadAd is called from the caller's context.
        withContext(oc.M_2.b) { DelaySecondsTask(retryDelay).run() }
        manager.loadAd(activity, adUnitId)
    }
}
