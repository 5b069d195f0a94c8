/*
 * Starts collecting the flow each time the activity reaches CREATED and cancels it when the
 * activity drops below that state. run suspends until the lifecycle is destroyed.
 */
package app.tools

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.featuremain.ui.tools.ToolsActivity
import kotlinx.coroutines.flow.SharedFlow

class ToolsLifecycleCollector(
    private val activity: ToolsActivity,
    private val flow: SharedFlow<Any?>,
    private val hostActivity: ToolsActivity
) {
    public suspend fun run() {
        this.activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            ToolsFlowCollector(flow, hostActivity).run()
        }
    }
}
