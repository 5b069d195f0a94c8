package lock

import app.action.OpenLockSuccess
import app.filemanager.ui.ClearIconToggle
import app.filesort.encryptPdf
import app.hilt.fragments.PdfLockFragment
import com.elnetra.featuremain.filemanager.domain.PdfFile
import extensions.hideLoading
import extensions.showLoading
import java.io.File

/** Locks the picked file of the lock flow with the entered password, then opens its success screen. */
class LockPdfTask(
    private val pdfFile: PdfFile,
    private val fragment: PdfLockFragment,
    private val dialog: ClearIconToggle,
    private val password: String,
) {
    suspend fun run() {
        // The temp file only receives the encrypted output and is deleted in finally on every
        // path.
        val tmp = File.createTempFile("tmpFile", ".pdf")
        try {
            dialog.dismiss()
            fragment.activity?.showLoading()
            val locked = fragment.fileLoaderManager.encryptPdf(pdfFile, password, tmp)
            fragment.activity?.hideLoading()
            fragment.sendEvent(OpenLockSuccess(pdfFile.copy(fileSize = locked.length())))
        } catch (e: Exception) {
            fragment.activity?.hideLoading()
        } finally {
            tmp.delete()
        }
    }
}
