/*
 * Runs the Boolean flow's collection while the activity is at least CREATED, cancelling it on
 * destruction, and routes each value to IapCreatedStateSuspend.
 */
package app.iap

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.featuremain.ui.iap.IapActivity
import kotlinx.coroutines.flow.SharedFlow

suspend fun IapCreatedStateCollectSuspend(
    activity: IapActivity,
    stateFlow: SharedFlow<Boolean>,
    lifecycleActivity: IapActivity
) {
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        IapCreatedStateSuspend(stateFlow, lifecycleActivity)
    }
}
