/*
 * Collects the given flow through ShowAfterCreatedReaderTask whenever the activity is at least
 * CREATED. repeatOnLifecycle cancels the collection below that state and restarts it when the
 * state returns.
 */
package app.pdfview.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import kotlinx.coroutines.flow.SharedFlow

class LaunchOnCreatedReaderTask(
    private val activity: BasePdfViewerActivity,
    private val reader: SharedFlow<*>,
    private val viewerActivity: BasePdfViewerActivity
) {
    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            ShowAfterCreatedReaderTask(reader, viewerActivity).run()
        }
    }
}
