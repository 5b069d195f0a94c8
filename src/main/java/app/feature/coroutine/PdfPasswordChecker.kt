package app.feature.coroutine

import com.itextpdf.kernel.exceptions.BadPasswordException
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.ReaderProperties
import com.elnetra.featuremain.filemanager.domain.PdfFile

class PdfPasswordChecker(
    private val password: String,
    private val file: PdfFile
) {
    fun isPasswordValid(): Boolean {
        // Only BadPasswordException gives false; a missing file or other read error reaches the
        // caller.
        return try {
            val props = ReaderProperties()
                .setPassword(password.toByteArray())
            val reader = PdfReader(file.filePath, props)
            val doc = PdfDocument(reader)
            // Opening succeeded, so the password is accepted.
            doc.close()
            true
        } catch (e: BadPasswordException) {
            false
        }
    }
}
