package app.pdfview.actions

import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import kotlinx.coroutines.flow.SharedFlow

/**
 * Passes each value of the flow to a PdfViewerEventHandler built with the activity and 3.
 * Collecting a SharedFlow never completes, so only cancellation ends run.
 */
class ShowAfterCreatedReaderTask(
    private val reader: SharedFlow<*>,
    private val activity: BasePdfViewerActivity
) {
    suspend fun run() {
        reader.collect(PdfViewerEventHandler(activity, 3))
    }
}
