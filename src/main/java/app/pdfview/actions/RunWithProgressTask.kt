/*
 * Shows progress, runs ClickHandler on the IO dispatcher, then ends the progress. The callback is
 * invoked afterwards, back in the caller's context.
 */
package app.pdfview.actions

import app.progress.endProgress
import app.progress.startProgress
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RunWithProgressTask(
    private val activity: BasePdfViewerActivity,
    private val callback: ViewerActionRunner
) {
    suspend fun run() {
        startProgress(activity, 7)

        withContext(Dispatchers.IO) {
            ClickHandler(activity).run()
        }

        endProgress(activity)
        callback.invoke()
    }
}
