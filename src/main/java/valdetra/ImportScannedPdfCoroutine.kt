/*
 * Moves a scanned PDF from a temporary file into local storage, registers it as a new PdfFile and
 * opens the scan success flow, with a loading indicator shown around these steps.
 */
package valdetra

import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.elnetra.featuremain.ui.main.BaseMainActivity
import com.elnetra.featuremain.ui.main.OpenScanSuccessAction
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ads.AdUi

/**
 * Stores a scanned PDF as [localPdfFile], registers it and opens the scan success flow.
 * Does nothing when [tempFile] no longer exists.
 */
suspend fun importScannedPdf(
    tempFile: File,
    activity: BaseMainActivity,
    localPdfFile: File,
) {
    if (tempFile.exists()) {
        AdUi.showLoading(activity)
        withContext(Dispatchers.IO) {
            // The copy runs on the IO dispatcher so the caller's thread is not blocked, and
            // overwrite = true replaces any existing file at localPdfFile.
            tempFile.copyTo(localPdfFile, overwrite = true)
        }
        tempFile.delete()
        // Built after the copy, so the size and date come from the stored file.
        val result = PdfFile(
            localPdfFile.name,
            localPdfFile.absolutePath,
            localPdfFile.length(),
            Date(localPdfFile.lastModified()),
            false,
            null
        )
        activity.eventRouter.refreshFile(result)
        val openScanSuccess = OpenScanSuccessAction(result)
        activity.handleEvent(openScanSuccess)
        AdUi.dismissLoading(activity)
    }
}
