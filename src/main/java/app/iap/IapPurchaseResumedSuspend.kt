/*
 * Collects the Boolean flow with collector mode 0, where every emission triggers the delayed
 * refresh no matter its value.
 */
package app.iap

import com.elnetra.featuremain.ui.iap.IapActivity
import kotlinx.coroutines.flow.SharedFlow

suspend fun IapPurchaseResumedSuspend(purchaseFlow: SharedFlow<Boolean>, activity: IapActivity) {
    val collector = IapPurchaseCollector(activity, 0)
    purchaseFlow.collect(collector)
}
