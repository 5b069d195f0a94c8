package app.filesort

import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.elnetra.featuremain.filemanager.domain.PdfFile
import java.io.File

class PdfUnlockJob(val file: PdfFile, private val password: String, private val outputFile: File) {
    fun run(): File {
        val pdfDocument = PDDocument.load(File(file.filePath), password)
        // Lets the document be saved even when it sets permission restrictions.
        pdfDocument.isAllSecurityToBeRemoved = true
        // Saving writes the output file without encryption.
        pdfDocument.save(outputFile)
        pdfDocument.close()
        val result = File(file.filePath)
        // Replace the original file with the decrypted copy
        outputFile.copyTo(result, true)
        return result
    }
}
