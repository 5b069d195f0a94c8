package app.admob

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Waits retryDelay seconds, then requests the same ad unit again.
 */
class RetryLoadTask(private val manager: AdRouter, private val activity: Activity, private val adUnitId: String, private val retryDelay: Long) {
    suspend fun run() {
        // Only the wait runs on the IO dispatcher. loadAd is called from the caller's context.
        withContext(Dispatchers.IO) { DelaySecondsTask(retryDelay).run() }
        manager.loadAd(activity, adUnitId)
    }
}
