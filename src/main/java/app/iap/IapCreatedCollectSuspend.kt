/*
 * Collects the BillingModel flow while the activity is at least CREATED and hands each product to
 * a mode-1 IapPurchaseCollector that writes the price texts.
 */
package app.iap

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.base.inapp.model.BillingModel
import com.elnetra.featuremain.ui.iap.IapActivity
import kotlinx.coroutines.flow.SharedFlow

suspend fun IapCreatedCollectSuspend(
    activity: IapActivity,
    purchaseFlow: SharedFlow<BillingModel>,
    lifecycleActivity: IapActivity
) {
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        IapCreatedPurchaseSuspend(purchaseFlow, lifecycleActivity)
    }
}
