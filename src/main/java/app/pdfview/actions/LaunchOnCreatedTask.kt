/*
 * Runs ReaderStateActivityTask with the given flow whenever the activity is at least CREATED.
 * repeatOnLifecycle cancels that run below that state and starts it again when the state returns.
 */
package app.pdfview.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import kotlinx.coroutines.flow.SharedFlow

class LaunchOnCreatedTask(
    private val activity: BasePdfViewerActivity,
    private val owner: SharedFlow<*>,
    private val viewerActivity: BasePdfViewerActivity
) {
    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            ReaderStateActivityTask(owner, viewerActivity).run()
        }
    }
}
