/*
 * Emits an EditorGroupEvent built from the holder's native ad, ad place and state into the
 * manager's retryLimitFlow. The ad place is cast to NativeAdPlace, and when the holder has no
 * native ad the method returns without emitting.
 */
package app.admob

import app.ads.holder.NativeAdHolder
import app.ads.events.EditorGroupEvent
import app.state.NativeAdPlace
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdLoadContinuation(
    val adState: NativeAdHolder,
    val manager: AdmobManager,
) {
    suspend fun run() {
        run {
            val ad = adState.nativeAd ?: return
            val newRequest =
                EditorGroupEvent(ad, adState.adPlace as NativeAdPlace, adState.state)

            this@NativeAdLoadContinuation.manager.retryLimitFlow.emit(
                newRequest
            )
        }
    }
}
