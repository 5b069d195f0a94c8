/*
 * Waits a configured time, then reveals the restore button.
 */
package app.iap

import app.remoteconfig.AdConfigProvider
import views.ViewUtils
import com.elnetra.featuremain.ui.iap.IapActivity
import kotlinx.coroutines.delay

suspend fun IapDelayedRefreshSuspend(activity: IapActivity) {
    // The cast throws ClassCastException if the provider is not an AdConfigProvider, and delay
    // treats the value as milliseconds.
    val delayMillis = (activity.configProvider as AdConfigProvider).iapConfig.timeWaitToShowCloseIcon
    delay(delayMillis)
    ViewUtils.show(activity.binding.btnRestore)
}
