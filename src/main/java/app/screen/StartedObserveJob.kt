/*
 * Collects the flow with collector index 2 while the activity is started, restarting on each
 * start; values must be WindowLayoutInfo.
 */
package app.screen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.base.ui.BaseFeatureActivity
import kotlinx.coroutines.flow.Flow

suspend fun startedObserveJob(
    activity: BaseFeatureActivity<*, *, *>,
    stateFlow: Flow<Any?>,
    collectorActivity: BaseFeatureActivity<*, *, *>
) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) { 
        stateFlow.collect(ActivityFlowCollector(collectorActivity, 2))
    }
}
