/*
 * Password-protects a PDF with PDFBox. It loads the file at the given path, uses the caller's
 * password as the user password with no permissions granted, and saves the encrypted result to
 * output.
 */
package app.filesort

import android.util.Base64
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import com.elnetra.featuremain.filemanager.domain.PdfFile
import java.io.File

class PdfEncryptor(private val file: PdfFile, private val password: String, private val output: File) {
    operator fun invoke(): File {
        val document = PDDocument.load(File(file.filePath))
        // No permissions granted, AES-128 encryption.
        val policy = StandardProtectionPolicy(
            String(Base64.decode("Sm95c29mdEdv", 0)),
            password,
            AccessPermission(0),
        )
        policy.encryptionKeyLength = 128
        policy.isPreferAES = true
        document.protect(policy)
        document.save(output)
        document.close()
        // The encrypted copy then overwrites the original path, and output stays on disk as a
        // second copy.
        val export = File(file.filePath)
        output.copyTo(export, true)
        return export
    }
}
