/*
 * networkOn is overwritten after each check, so onPreStart runs only on an offline-to-online
 * change: false then true calls it, true then true does not.
 */
package app.screen

import com.elnetra.base.ui.BaseFeatureActivity
import kotlinx.coroutines.delay
import app.resources.NetworkMonitor

/**
 * Gives the connection a second to settle, then asks the screen for its ads again when the device
 * came online since the last check.
 */
suspend fun resumedEventJob(activity: BaseFeatureActivity<*, *, *>) {
    delay(1000L)
    val online = NetworkMonitor.isNetworkAvailable(activity)
    if (online && !activity.viewModel.networkOn) {
        activity.onPreStart()
    }
    activity.viewModel.networkOn = online
}
