/*
 * Collects a shared flow for as long as the calling coroutine runs, sending each value to the
 * tools activity's keep-screen-on handler.
 */
package app.tools

import com.elnetra.featuremain.ui.tools.ToolsActivity
import kotlinx.coroutines.flow.SharedFlow

class ToolsFlowCollector
constructor(
    private val flow: SharedFlow<Any?>,
    private val activity: ToolsActivity
) {
    public suspend fun run() {
        this.flow.collect(ActivityActionHandler(this.activity, 0))
    }
}
