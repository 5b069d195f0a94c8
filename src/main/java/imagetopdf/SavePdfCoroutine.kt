/*
 * Turns the image list into a PDF file and reports each stage through the view model's
 * progressFlow. The steps run in order: emit 0, render the pages on IO, write the document to
 * outputFile and close it, then emit 100. It then builds a PdfFile from the written file,
 * registers it with fileLoaderManager and emits CompleteSingleState with it.
 */
package imagetopdf

import android.content.Context
import android.graphics.pdf.PdfDocument
import app.pdf.CompleteSingleState
import app.pdf.ProgressValue
import app.filesort.saveFile
import com.elnetra.base.glide.glideuriloader.Image
import com.elnetra.featuremain.filemanager.domain.PdfFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.util.Date

class SavePdfCoroutine(
    private val viewModel: ImageToPdfViewModel,
    private val outputFile: File,
    private val images: ArrayList<Image>,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.progressFlow.emit(ProgressValue(0.0))
        val pdfDocument = PdfDocument()
        withContext(
            Dispatchers.IO,
            RenderPagesCoroutine(images, context, pdfDocument, viewModel)
        )
        // The document must be written before close() is called. use closes the output stream even
        // if writing throws.
        FileOutputStream(outputFile).use { pdfDocument.writeTo(it) }
        pdfDocument.close()
        viewModel.progressFlow.emit(ProgressValue(100.0))
        // Length and modified time are read after the write, so they describe the finished file.
        val pdfFile = PdfFile(
            outputFile.name,
            outputFile.absolutePath,
            outputFile.length(),
            Date(outputFile.lastModified())
        )
        viewModel.fileLoaderManager.saveFile(pdfFile)
        viewModel.progressFlow.emit(CompleteSingleState(pdfFile))
    }
}
