/*
 * Collects the given flow through ShowAfterCreatedTask while the activity is at least CREATED. The
 * collection restarts each time the lifecycle comes back to that state.
 */
package app.pdfview.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import kotlinx.coroutines.flow.SharedFlow

class LaunchOnCreatedWithRecheckTask(
    private val activity: BasePdfViewerActivity,
    private val owner: SharedFlow<*>,
    private val viewerActivity: BasePdfViewerActivity
) {
    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            ShowAfterCreatedTask(owner, viewerActivity).run()
        }
    }
}
