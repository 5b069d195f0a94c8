/*
 * Opens the view model's current document after a check on its path. When the view model already
 * holds a document, that document is reused and OpenDocumentCoroutine is launched. Otherwise
 * LoadDocumentTask runs on the IO dispatcher.
 */
package app.pdfview.actions

import androidx.lifecycle.lifecycleScope
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OpenDocumentTask(
    private val activity: BasePdfViewerActivity,
) {
    suspend fun run() {
        val documentPath = activity.viewModel.currentDocument().path
        val fileLoaderManager = activity.fileLoaderManager
        // The check runs only once for each path.
        if (!fileLoaderManager.isChecked(documentPath)) {
            fileLoaderManager.check(documentPath)
        }
        // Opening is refused only when the result is exactly false and the path is not allowed. A
        // null result is let through.
        if (fileLoaderManager.checkResult(documentPath) == false && !fileLoaderManager.isAllowed(documentPath)) {
            activity.showOpenError()
            return
        }

        if (activity.viewModel.document != null) {
            activity.muPdfCore = activity.viewModel.document
            activity.lifecycleScope.launch { OpenDocumentCoroutine(activity).run() }
        } else {
            withContext(Dispatchers.IO) {
                LoadDocumentTask(activity).run()
            }
        }
    }
}
