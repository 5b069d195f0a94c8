/*
 * Feeds every Boolean to collector mode 2, which opens the purchased flow only for true.
 */
package app.iap

import com.elnetra.featuremain.ui.iap.IapActivity
import kotlinx.coroutines.flow.SharedFlow

suspend fun IapCreatedStateSuspend(stateFlow: SharedFlow<Boolean>, activity: IapActivity) {
    val collector = IapPurchaseCollector(activity, 2)
    stateFlow.collect(collector)
}
