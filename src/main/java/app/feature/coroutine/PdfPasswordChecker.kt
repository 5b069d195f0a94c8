package app.feature.coroutine

import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException
import com.elnetra.featuremain.filemanager.domain.PdfFile

class PdfPasswordChecker(
    private val password: String,
    private val file: PdfFile
) {
    fun isPasswordValid(): Boolean {
        // Only InvalidPasswordException gives false; a missing file or other read error reaches the
        // caller.
        return try {
            val doc = PDDocument.load(java.io.File(file.filePath), password)
            // Opening succeeded, so the password is accepted.
            doc.close()
            true
        } catch (e: InvalidPasswordException) {
            false
        }
    }
}
