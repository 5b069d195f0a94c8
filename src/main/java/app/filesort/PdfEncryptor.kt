package app.filesort

import android.util.Base64
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.WriterProperties
import com.elnetra.featuremain.filemanager.domain.PdfFile
import java.io.File

class PdfEncryptor(private val file: PdfFile, private val password: String, private val output: File) {
    operator fun invoke(): File {
        val reader = PdfReader(file.filePath)
        // No permissions granted, AES-128 encryption.
        val properties = WriterProperties().setStandardEncryption(
            password.toByteArray(),
            Base64.decode("Sm95c29mdEdv", 0),
            0,
            2,
        )
        // The encrypted copy is written to output first, because the source cannot be read and
        // written at once.
        val writer = PdfWriter(output.absolutePath, properties)
        PdfDocument(reader, writer).close()
        val export = File(file.filePath)
        // Overwrites the source with the encrypted copy, replacing the original file.
        output.copyTo(export, true)
        return export
    }
}
