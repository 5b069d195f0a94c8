/*
 * Collects the shared flow with collector index 0 while the first activity is at least in the
 * given state, and restarts when it returns to that state; handling goes to collectorActivity.
 */
package app.screen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.base.ui.BaseFeatureActivity
import kotlinx.coroutines.flow.SharedFlow

suspend fun resumeCollectJob(
    activity: BaseFeatureActivity<*, *, *>,
    state: Lifecycle.State,
    activityFlowSource: SharedFlow<Any?>,
    collectorActivity: BaseFeatureActivity<*, *, *>
) {
    activity.repeatOnLifecycle(state) {
        activityFlowSource.collect(ActivityFlowCollector(collectorActivity, 0))
    }
}
