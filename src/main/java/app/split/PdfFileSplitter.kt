/*
 * Splits one loaded PDF into several new PDFs, one per SplitPart, and writes each to a file named
 * after its part. extractPageRanges drives the work. For each range it asks getNextPdfWriter for a
 * stream. That method resolves the file of the next part, adds it to the shared outputFiles list,
 * advances index and emits progress on the view model's scope. Both methods share index, so ranges
 * must come in the same order as files, and each call uses up one part. When opening the stream
 * throws FileNotFoundException, an idle state is emitted and that range is skipped.
 */
package app.split

import androidx.lifecycle.viewModelScope
import app.filesort.PdfFileUtils
import app.pdf.ExportProgress
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.elnetra.featuremain.filemanager.domain.PdfFile
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream
import kotlinx.coroutines.launch
import model.SplitPart

class PdfFileSplitter(
    private val document: PDDocument,
    private val files: List<SplitPart>,
    private val outputFiles: ArrayList<PdfFile>,
    private val viewModel: SplitViewModel
) {

    /**
     * Position of the next SplitPart in files. getNextPdfWriter advances it and nothing resets it,
     * so one splitter serves a single pass over files.
     */
    private var index = 0

    var completed = 0

    /**
     * Writes one new document per range (1-based page numbers) to the stream of
     * getNextPdfWriter; ranges without a stream are skipped.
     */
    fun extractPageRanges(ranges: List<List<Int>>): List<PDDocument> {
        // mapNotNull drops ranges whose writer is null, so the result can be shorter than ranges.
        // The caller must close every returned document.
        return ranges.mapNotNull { range ->
            val writer = getNextPdfWriter(range) ?: return@mapNotNull null
            val part = PDDocument()
            // Page numbers are 1-based, so range [2, 4] imports the pages at indices 1 and 3 of
            // the source.
            range.forEach { page -> part.importPage(document.getPage(page - 1)) }
            // use closes the stream after saving, even if save throws. The part itself stays open
            // and is returned.
            writer.use { part.save(it) }
            part
        }
    }

    fun getNextPdfWriter(documentPageRange: List<Int>): OutputStream? {
        return try {
            val file = PdfFileUtils.getPdfFile(files[index].name)
            outputFiles.add(
                PdfFile(
                    fileName = file.name,
                    filePath = file.absolutePath
                )
            )
            // index moves on here, before the next call, so each range takes its own part.
            val progress = (++index) * (100.0 / files.size)
            // Launching lets this non-suspending method emit. The emit may run after the stream
            // has already been returned.
            viewModel.viewModelScope.launch(
                block = {
                    viewModel.events.emit(
                        ExportProgress(
                            progress
                        )
                    )
                }
            )
            FileOutputStream(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            // The caller only sees null, while the screen is told through SplitStateIdle.
            viewModel.viewModelScope.launch {
                SplitIdleEmitter(viewModel).emitIdle()
            }
            null
        }
    }
}
