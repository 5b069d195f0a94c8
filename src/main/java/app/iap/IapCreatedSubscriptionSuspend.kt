/*
 * Feeds every Boolean to collector mode 3, which shows a success or restore-failed snackbar.
 */
package app.iap

import com.elnetra.featuremain.ui.iap.IapActivity
import kotlinx.coroutines.flow.SharedFlow

suspend fun IapCreatedSubscriptionSuspend(stateFlow: SharedFlow<Boolean>, activity: IapActivity) {
    val collector = IapPurchaseCollector(activity, 3)
    stateFlow.collect(collector)
}
