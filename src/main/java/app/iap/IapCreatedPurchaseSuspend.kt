/*
 * Collects every BillingModel with collector mode 1 and suspends until cancelled, since a
 * SharedFlow never completes.
 */
package app.iap

import com.elnetra.base.inapp.model.BillingModel
import com.elnetra.featuremain.ui.iap.IapActivity
import kotlinx.coroutines.flow.SharedFlow

suspend fun IapCreatedPurchaseSuspend(purchaseFlow: SharedFlow<BillingModel>, activity: IapActivity) {
    val collector = IapPurchaseCollector(activity, 1)
    purchaseFlow.collect(collector)
}
