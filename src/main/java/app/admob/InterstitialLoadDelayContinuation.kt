package app.admob

import android.app.Activity
import android.util.Log
import app.ads.holder.InterstitialAdHolder
import app.ads.holder.TrackerBase
import com.elnetra.base.BaseApp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class InterstitialLoadDelayContinuation(
    val delaySeconds: Ref.IntRef,
    val interstitialState: TrackerBase,
    val manager: AdmobManager,
    val activity: Activity,
) {
    suspend fun run() {
        Log.e("AdmobManager", "intervalTimeToLoadAds: start delay ${delaySeconds.element}")
        // Seconds to milliseconds, e.g. 5 gives 5000 ms; the ref is read when run starts.
        delay(delaySeconds.element * 1000L)
        // Clears the tracker so a later load can start again.
        interstitialState.started = false
        interstitialState.callback = null

        Log.e("AdmobManager", "loadInterstitialIfNeed = Check to load")
        // The interstitial is loaded only while the app is in the background.
        if (BaseApp.isBackground) {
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
