/*
 * Runs the viewer's document-open sequence: it checks that a core exists, loads it on the IO
 * dispatcher, then shows either a password sheet or the document. Each failure path calls
 * closeOnInitError and stops.
 */
package app.pdfview.actions

import com.artifex.mupdfdemo.utils.AppLogger
import com.artifex.mupdfdemo.utils.value
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import app.filemanager.ui.InputBottomSheet
import app.resid.StringResources
import app.scanpreview.PreviewResultHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Initialises the core off the main thread, then asks for a password if the document needs one.
public class OpenDocumentCoroutine(private val activity: BasePdfViewerActivity) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        // Without a core there is nothing to load, so the viewer closes before any IO work starts.
        if (activity.muPdfCore == null) {
            activity.closeOnInitError()
            return
        }
        val pageCount = withContext(Dispatchers.IO) { activity.invokeLoadCore() }
        // The core is checked again after loading, and a page count of zero also counts as a
        // failed load.
        if (activity.muPdfCore == null || pageCount == 0) {
            AppLogger.e("init core err")
            activity.closeOnInitError()
            return
        }
        // The password check also runs on the IO dispatcher, and its result picks between the
        // password sheet and showing the document.
        if (value(withContext(Dispatchers.IO) { activity.checkNeedsPassword() })) {
            AppLogger.d("core.needsPassword()")
            InputBottomSheet.Companion.newInstance(
                2,
                activity.getString(StringResources.all_input_password),
                activity.getString(StringResources.all_input_password)
            ).apply {
                // Submitted text goes to a PreviewResultHandler of kind 11 and dismissal to an
                // ActionHandler of kind 25, both bound to this activity.
                onTextSubmit = PreviewResultHandler(11, this, activity)
                onDismissAction = ActionHandler(activity, 25)
            }.show(activity.supportFragmentManager, "INPUT_PASSWORD")
        } else {
            activity.showDocument()
        }
    }
}
