/*
 * Runs one complete split. It emits a first progress value and loads the source PDF, with a
 * password when it is locked. Then it hands the document and the parts to PdfFileSplitter and
 * closes every document. Afterwards it fills in each output file's size and modification time from
 * disk, registers the files through FileAddedHandler on the IO dispatcher and emits
 * CompleteMultipleState. Any exception on the way is emitted as SplitStateIdle instead. run and
 * with bring fileLoaderManager and events into scope, and the qualified this@SplitPdfCoroutine
 * makes sure this class's files is the one read.
 */
package app.split

import app.filesort.FileAddedHandler
import app.pdf.CompleteMultipleState
import app.pdf.ExportProgress
import app.pdf.ExportState
import com.artifex.mupdfdemo.utils.value
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.elnetra.featuremain.filemanager.domain.PdfFile
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.SplitPart

class SplitPdfCoroutine(
    private val viewModel: SplitViewModel,
    private val files: List<SplitPart>,
    private val sourceFile: PdfFile
) {
    suspend fun splitPdf() {
        viewModel.fileLoaderManager.run {
            with(viewModel.events) {
                try {
                    // The first tick is half of one part's share, for example 50.0 / 3 ≈ 16.7 with
                    // three parts.
                    emit(ExportProgress(50.0 / this@SplitPdfCoroutine.files.size))
                    val outputFiles = ArrayList<PdfFile>()

                    val pdfDoc = if (isLocked(sourceFile.filePath).value()) {
                        // For protected files the password is read from sourceFile.thumbnail; a
                        // null thumbnail gives an empty password.
                        PDDocument.load(File(sourceFile.filePath), sourceFile.thumbnail ?: "")
                    } else {
                        PDDocument.load(File(sourceFile.filePath))
                    }
                    pdfDoc.isAllSecurityToBeRemoved = true
                    val pdfFileSplitter =
                        PdfFileSplitter(
                            pdfDoc,
                            this@SplitPdfCoroutine.files,
                            outputFiles,
                            viewModel
                        )
                    // Each part's page list is one range, for example listOf(1, 3).
                    val ranges: List<List<Int>> = this@SplitPdfCoroutine.files.map { it.pages }

                    // The part documents are closed first and the source after them, because the
                    // parts hold pages imported from it.
                    pdfFileSplitter.extractPageRanges(ranges).forEach { it.close() }
                    pdfDoc.close()

                    // Each entry is replaced by a copy that carries the size and time of the
                    // written file. Index assignment is fine here because the list size does not
                    // change.
                    outputFiles.forEachIndexed { i, pdfFile ->
                        val file = File(pdfFile.filePath)
                        outputFiles[i] = pdfFile.copy(fileSize = file.length(), lastModifier = Date(file.lastModified()))
                    }

                    withContext(Dispatchers.IO) {
                        // this@run is the view model's fileLoaderManager, and the handler built
                        // from it is invoked right away.
                        FileAddedHandler(this@run, outputFiles)()
                    }

                    emit(CompleteMultipleState(outputFiles))
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    // On failure no CompleteMultipleState is emitted, and parts already written
                    // are not removed here.
                    emit(ExportState.SplitStateIdle)
                }
            }
        }
    }

}
