/*
 * Collects the subscription-result Boolean flow while the activity is at least CREATED and passes
 * each value on to IapCreatedSubscriptionSuspend.
 */
package app.iap

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.featuremain.ui.iap.IapActivity
import kotlinx.coroutines.flow.SharedFlow

suspend fun IapCreatedSubscriptionCollectSuspend(
    activity: IapActivity,
    stateFlow: SharedFlow<Boolean>,
    lifecycleActivity: IapActivity
) {
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        IapCreatedSubscriptionSuspend(stateFlow, lifecycleActivity)
    }
}
