/*
 * Prepares the document source, starts the post-open work on the view model scope and then has the
 * activity load the document.
 */
package app.pdfview.actions

import androidx.lifecycle.viewModelScope
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import files.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.LaunchGate

// Either only resolves the document or saves a copy of it first, then loads it.
public class OpenDocumentFlowCoroutine(private val activity: BasePdfViewerActivity) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        // A non-content URI is resolved in place on the Default dispatcher, but only while
        // LaunchGate reports connected; every other case copies the file on IO.
        if (LaunchGate.isConnected(activity) && !FileUtils.isContentUri(activity.viewModel.docUri)) {
            withContext(Dispatchers.Default) {
                LoadDocUriCoroutine(activity)(this)
            }
        } else {
            withContext(Dispatchers.IO) {
                SaveCopyAndNotifyCoroutine(activity)(this)
            }
        }
        val viewModel = activity.viewModel
        // Launched on viewModelScope, so AfterOpenCoroutine is not awaited before loadDocument
        // runs and is not cancelled with this coroutine.
        viewModel.viewModelScope.launch {
            AfterOpenCoroutine(viewModel)(this)
        }
        activity.loadDocument()
    }
}
