/*
 * Collects the shared flow with collector index 1 while the activity is resumed, and restarts on
 * each resume; handling goes to collectorActivity.
 */
package app.screen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.base.ui.BaseFeatureActivity
import kotlinx.coroutines.flow.SharedFlow

suspend fun resumedCollectJob(
    activity: BaseFeatureActivity<*, *, *>,
    activityFlowSource: SharedFlow<Any?>,
    collectorActivity: BaseFeatureActivity<*, *, *>
) {
    activity.repeatOnLifecycle(Lifecycle.State.RESUMED) { 
        activityFlowSource.collect(ActivityFlowCollector(collectorActivity, 1))
    }
}
