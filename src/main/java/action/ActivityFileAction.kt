/*
 * The name dialog's confirm launches importScannedPdf on the activity's lifecycle scope, so an
 * import still running is cancelled once the activity is destroyed.
 */
package action

import androidx.lifecycle.lifecycleScope
import app.filesort.PdfFileUtils
import com.elnetra.featuremain.ui.main.BaseMainActivity
import java.io.File
import kotlinx.coroutines.launch
import valdetra.importScannedPdf

/**
 * The name dialog's confirm for a file of [activity] (kind 6: the system scanner's PDF, [file], is
 * kept under the given name in the app's PDF folder and opened as a scan result).
 */
class ActivityFileAction(
    private val kind: Int,
    private val activity: BaseMainActivity,
    private val file: File,
) : (String) -> Unit {
    override fun invoke(name: String) {
        // The target file comes from the typed name through PdfFileUtils.getPdfFile.
        activity.lifecycleScope.launch { importScannedPdf(file, activity, PdfFileUtils.getPdfFile(name)) }
    }
}
