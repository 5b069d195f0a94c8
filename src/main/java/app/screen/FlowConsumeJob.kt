/*
 * Collects every value of the flow through collector index 3 until the flow ends or is cancelled.
 */
package app.screen

import com.elnetra.base.ui.BaseFeatureActivity
import kotlinx.coroutines.flow.Flow

suspend fun flowConsumeJob(
    reader: Flow<Any?>,
    activity: BaseFeatureActivity<*, *, *>
) {
    reader.collect(ActivityFlowCollector(activity, 3))
}
