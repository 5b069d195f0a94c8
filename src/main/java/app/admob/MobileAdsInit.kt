/*
 * initMobileAds suspends until MobileAds.initialize calls back, then sets sdkReady and emits a
 * content refresh. waitForSdkReady suspends until sdkReady turns true.
 */
package app.admob

import com.google.android.gms.ads.MobileAds
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine

/** Initialises MobileAds once consent is settled, then tells the screens the SDK is ready. */
suspend fun initMobileAds(manager: AdmobManager) {
    // The isActive check avoids resuming a coroutine that was cancelled while the SDK was
    // starting.
    suspendCancellableCoroutine { cont ->
        MobileAds.initialize(manager.context) { if (cont.isActive) cont.resume(Unit) }
    }
    manager.sdkReady.value = true
    manager.isContentDirtyFlow.emit(true)
}

/** For a later consent round: waits for the first initialisation, then tells the screens. */
suspend fun waitForSdkReady(manager: AdmobManager) {
    manager.sdkReady.first { it }
    manager.isContentDirtyFlow.emit(true)
}
