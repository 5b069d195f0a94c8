package app.split

import app.filesort.FileAddedHandler
import app.pdf.CompleteMultipleState
import app.pdf.ExportProgress
import app.pdf.ExportState
import com.artifex.mupdfdemo.utils.value
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.ReaderProperties
import com.itextpdf.kernel.utils.PageRange
import com.elnetra.featuremain.filemanager.domain.PdfFile
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.SplitPart

/**
 * Splits sourceFile into one output PDF per SplitPart and reports progress, completion or failure
 * through viewModel.events.
 */
class SplitPdfCoroutine(
    private val viewModel: SplitViewModel,
    private val files: List<SplitPart>,
    private val sourceFile: PdfFile
) {
    suspend fun splitPdf() {
        viewModel.fileLoaderManager.run {
            with(viewModel.events) {
                try {
                    // Initial progress is half of one part's share; with 4 parts this is 12.5.
                    emit(ExportProgress(50.0 / files.size))
                    val outputFiles = ArrayList<PdfFile>()

                    val pdfReader = if (isPasswordProtected(sourceFile.filePath).value()) {
                        val readerProperties = ReaderProperties()
                        // For protected files the password is read from sourceFile.thumbnail as
                        // UTF-8 bytes; a null thumbnail gives a null password.
                        readerProperties.setPassword(sourceFile.thumbnail?.toByteArray(Charsets.UTF_8))
                        PdfReader(sourceFile.filePath, readerProperties)
                    } else {
                        PdfReader(sourceFile.filePath)
                    }
                    @Suppress("DEPRECATION")
                    pdfReader.setUnethicalReading(true)
                    val pdfDoc = PdfDocument(pdfReader)
                    val pdfFileSplitter =
                        PdfFileSplitter(
                            pdfDoc,
                            files,
                            outputFiles,
                            viewModel
                        )
                    // Each part's page list becomes a comma-separated range string, for example
                    // listOf(1, 3) becomes "1, 3".
                    val ranges: List<PageRange> = files.map { PageRange(it.pages.joinToString(", ")) }

                    // Each returned document is closed so its writer flushes to disk before sizes
                    // are read below.
                    pdfFileSplitter.extractPageRanges(ranges).forEach { it.close() }
                    pdfDoc.close()

                    // Size and modification time are taken only after closing, when the files are
                    // complete.
                    outputFiles.forEach { pdfFile ->
                        val file = File(pdfFile.filePath)
                        pdfFile.fileSize = file.length()
                        pdfFile.lastModifier = Date(file.lastModified())
                    }

                    withContext(Dispatchers.IO) {
                        FileAddedHandler(fileLoaderManager = this@run, files = outputFiles).handle()
                    }

                    emit(CompleteMultipleState(outputFiles))
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    emit(ExportState.SplitStateIdle)
                }
            }
        }
    }

}
