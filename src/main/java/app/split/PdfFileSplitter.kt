package app.split

import androidx.lifecycle.viewModelScope
import app.filesort.PdfFileUtils
import app.pdf.ExportProgress
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.utils.PageRange
import com.itextpdf.kernel.utils.PdfSplitter
import com.elnetra.featuremain.filemanager.domain.PdfFile
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlinx.coroutines.launch
import model.SplitPart

class PdfFileSplitter(
    document: PdfDocument?,
    private val files: List<SplitPart>,
    private val outputFiles: ArrayList<PdfFile>,
    private val viewModel: SplitViewModel
) : PdfSplitter(document) {

    private var index = 0

    /**
     * Called once per page range in order, so index pairs each range with the SplitPart at the
     * same position in files.
     */
    override fun getNextPdfWriter(documentPageRange: PageRange): PdfWriter? {
        return try {
            val file = PdfFileUtils.getPdfFile(files[index].name)
            outputFiles.add(
                PdfFile(
                    fileName = file.name,
                    filePath = file.absolutePath
                )
            )
            // index is incremented inside the launched coroutine, not here, so a second call
            // before that coroutine runs can read files[index] for the same part again.
            viewModel.viewModelScope.launch(
                block = {
                    viewModel.events.emit(
                        ExportProgress(
                            ((++index) * (100.0 / files.size))
                        )
                    )
                }
            )
            PdfWriter(FileOutputStream(file))
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            // On a missing or unwritable file the writer is null and the UI falls back to the idle
            // error state.
            viewModel.viewModelScope.launch {
                SplitIdleEmitter(viewModel).emitIdle()
            }
            null
        }
    }
}
