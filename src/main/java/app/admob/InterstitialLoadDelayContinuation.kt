/*
 * Waits the given number of seconds, clears the tracker's started flag and callback, then asks the
 * manager to load an interstitial only if the process lifecycle is at least STARTED. At that point
 * the tracker is cast to InterstitialAdHolder, so it must be one. If the app is in the background,
 * nothing is loaded and the tracker just stays reset.
 */
package app.admob

import android.app.Activity
import android.util.Log
import app.ads.holder.InterstitialAdHolder
import app.ads.holder.TrackerBase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.delay

class InterstitialLoadDelayContinuation(
    val delaySeconds: Long,
    val interstitialState: TrackerBase,
    val manager: AdmobManager,
    val activity: Activity,
) {
    suspend fun run() {
        Log.e("AdmobManager", "intervalTimeToLoadAds: start delay $delaySeconds")
        // Seconds to milliseconds, e.g. 5 gives 5000 ms.
        delay(delaySeconds * 1000L)
        // Reset after the delay, so the tracker reads as not started even when the background
        // check then skips the load.
        interstitialState.started = false
        interstitialState.callback = null

        Log.e("AdmobManager", "loadInterstitialIfNeed = Check to load")
        // The interstitial is loaded only while the app is in the foreground.
        if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            Log.e("AdmobManager", "loadInterstitialIfNeed = Load")
            this@InterstitialLoadDelayContinuation.manager.loadInterstitial(
                activity,
                interstitialState as InterstitialAdHolder
            )
        } else {
            Log.e("AdmobManager", "loadInterstitialIfNeed = Not Load")
        }
    }
}
