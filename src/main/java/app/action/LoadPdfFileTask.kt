package app.action

import app.filemanager.ui.ClearIconToggle
import app.filesort.FileLoaderManager
import app.filesort.encryptPdf
import app.screen2.BaseScreenFragment
import com.elnetra.featuremain.filemanager.domain.PdfFile
import java.io.File
import app.ads.AdUi

/** Locks [pdfFile] with the entered password, then has [host] open the lock success screen. */
class LoadPdfFileTask(
    private val pdfFile: PdfFile,
    private val host: BaseScreenFragment,
    private val fileLoaderManager: FileLoaderManager,
    private val dialog: ClearIconToggle,
    private val password: String,
) {
    suspend fun run() {
        // The temp file only receives the encrypted output and is deleted in finally on every
        // path.
        val tmp = File.createTempFile("tmpFile", ".pdf")
        try {
            // The password dialog is closed before loading starts so the spinner is not hidden
            // behind it.
            dialog.dismiss()
            dialog.activity?.let { AdUi.showLoading(it) }
            // Writes the password-protected copy into the temp file on the IO dispatcher
            fileLoaderManager.encryptPdf(pdfFile, password, tmp)
            dialog.activity?.let { AdUi.dismissLoading(it) }
            host.setNavigationEvent(OpenLockSuccess(pdfFile))
        } catch (e: Exception) {
            dialog.activity?.let { AdUi.dismissLoading(it) }
        } finally {
            tmp.delete()
        }
    }
}
