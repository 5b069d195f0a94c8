/*
 * Encrypts a PDF on the IO dispatcher with PdfEncryptor. It then refreshes the source path in the
 * loader, back on the caller's context, and returns the file PdfEncryptor produced.
 */
package app.filesort

import com.elnetra.featuremain.filemanager.domain.PdfFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun FileLoaderManager.encryptPdf(pdfFile: PdfFile, password: String, output: File): File {
    val file = withContext(Dispatchers.IO) { PdfEncryptor(pdfFile, password, output)() }
    refreshPath(pdfFile.filePath)
    return file
}
