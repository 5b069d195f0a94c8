/*
 * Collects while the activity is RESUMED, so collection is cancelled on pause and a new one starts
 * on each resume.
 */
package app.iap

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.featuremain.ui.iap.IapActivity
import kotlinx.coroutines.flow.SharedFlow

suspend fun IapResumedCollectSuspend(
    activity: IapActivity,
    purchaseFlow: SharedFlow<Boolean>,
    lifecycleActivity: IapActivity
) {
    activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        IapPurchaseResumedSuspend(purchaseFlow, lifecycleActivity)
    }
}
