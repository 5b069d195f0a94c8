/*
 * Opens every source with PDFBox, appends each to one empty document, saves it to a file from
 * PdfFileUtils and registers that file through the view model's file loader manager. Progress goes
 * to viewModel.mergeProgress and the outcome to viewModel.events, so the caller only launches
 * mergePdf and listens. All sources stay open until the end, because the merged document is saved
 * from their content, and the finally block closes them whether the merge worked or not.
 */
package app.merge2

import app.filesort.FileAddedHandler
import app.filesort.PdfFileUtils
import app.pdf.CompleteSingle
import app.pdf.ExportState
import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.tom_roush.pdfbox.multipdf.PDFMergerUtility
import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Merges [sourceFiles], in their order, into one new PDF named [fileName] and reports its progress in
 * viewModel.mergeProgress, then the result (CompleteSingle) or a failure (SplitStateIdle) through
 * viewModel.events.
 */
class MergePdfCoroutine(
    private val viewModel: MergeViewModel,
    private val sourceFiles: List<PdfFile>,
    private val fileName: String,
) {
    /**
     * Does blocking file work from start to end; MergeFragment launches it on Dispatchers.IO.
     */
    suspend fun mergePdf() {
        viewModel.fileLoaderManager.run {
            with(viewModel.events) {
                val sources = ArrayList<PDDocument>()
                try {
                    viewModel.mergeProgress.value = 0
                    val merged = PDDocument()
                    val merger = PDFMergerUtility()
                    sourceFiles.forEachIndexed { i, file ->
                        // A protected file is opened with the password kept in its thumbnail, as
                        // the password sheet stores it.
                        val source = if (isLocked(file.filePath) == true) {
                            PDDocument.load(File(file.filePath), file.thumbnail ?: "")
                        } else {
                            PDDocument.load(File(file.filePath))
                        }
                        source.isAllSecurityToBeRemoved = true
                        sources.add(source)
                        merger.appendDocument(merged, source)
                        // Appending takes up to 90; writing the file the rest.
                        viewModel.mergeProgress.value = (i + 1) * 90 / sourceFiles.size
                    }
                    // Progress sits at 90 here: e.g. with 4 files the appends reported 22, 45, 67
                    // and 90, and it reaches 100 only after the file is saved and registered.
                    val output = PdfFileUtils.getPdfFile(fileName)
                    merged.save(output)
                    merged.close()
                    // Built from the written file, so the name, size and modification time are the
                    // ones on disk.
                    val pdfFile = PdfFile(
                        fileName = output.name,
                        filePath = output.absolutePath,
                        fileSize = output.length(),
                        lastModifier = Date(output.lastModified()),
                    )
                    withContext(Dispatchers.IO) {
                        FileAddedHandler(this@run, arrayListOf(pdfFile))()
                    }
                    viewModel.mergeProgress.value = 100
                    emit(CompleteSingle(pdfFile))
                } catch (e: Exception) {
                    // Any failure, such as a wrong password, a broken source or a failed save,
                    // ends as SplitStateIdle with no result; MergeFragment shows that as the
                    // unknown-error dialog.
                    e.printStackTrace()
                    emit(ExportState.SplitStateIdle)
                } finally {
                    sources.forEach { it.close() }
                }
            }
        }
    }
}
