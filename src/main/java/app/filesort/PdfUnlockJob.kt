package app.filesort

import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.ReaderProperties
import com.elnetra.featuremain.filemanager.domain.PdfFile
import java.io.File

class PdfUnlockJob(val file: PdfFile, private val password: String, private val outputFile: File) {
    fun run(): File {
        val properties = ReaderProperties()
        properties.setPassword(password.toByteArray())
        val reader = PdfReader(file.filePath, properties)
        // Lets the reader open the file even when the document sets permission restrictions.
        reader.setUnethicalReading(true)
        val writer = PdfWriter(outputFile)
        val pdfDocument = PdfDocument(reader, writer)
        // Closing the document writes the output file without encryption.
        pdfDocument.close()
        val result = File(file.filePath)
        // Replace the original file with the decrypted copy
        outputFile.copyTo(result, true)
        return result
    }
}
