/*
 * Waits one second without blocking, then asks the activity view model's billing manager to
 * refresh.
 */
package app.iap

import billing.BillingManager
import com.elnetra.featuremain.ui.iap.IapActivity
import kotlinx.coroutines.delay

class IapDelayedRefresh(
    private val activity: IapActivity,
) {
    suspend fun run() {
        delay(1000)
        (activity.viewModel.billingManager as BillingManager).refresh()
    }
}
