package scanner.host

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.filesort.FileLoaderManager
import app.filesort.saveFile
import app.pdf.CompleteSingleState
import app.pdf.ExportState
import app.remoteconfig.RemoteConfigRepository
import app.screen.BaseEventViewModel
import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.elnetra.featuremain.filemanager.domain.scanimage.ScanImage
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import solverex.ExportQuality

/**
 * The scan preview's view model: exports the pages to a PDF that joins the app's file list.
 */
@HiltViewModel
class ScanHostViewModel @Inject constructor(
    remoteConfigRepository: RemoteConfigRepository,
    handle: SavedStateHandle,
    private val fileLoaderManager: FileLoaderManager,
) : BaseEventViewModel(remoteConfigRepository, handle) {

    /** The export's result: the written PDF, once it is in the file list. */
    val exportState = MutableSharedFlow<ExportState>()

    /** A failed export; the preview enables its controls again. */
    val errorLiveData = MutableLiveData<Throwable>()

    override fun handleEvent() {
        sendEvent(ScannerHostEvent.ActionBack)
    }

    /** Writes [images] in their order at [quality]. */
    fun execute(context: Context, images: List<ScanImage>, quality: ExportQuality) {
        viewModelScope.launch {
            try {
                val file = withContext(Dispatchers.IO) { ExportScanPdfJob(context, images, quality)() }
                val pdfFile = PdfFile(file.name, file.absolutePath, file.length(), Date(file.lastModified()))
                fileLoaderManager.saveFile(pdfFile)
                exportState.emit(CompleteSingleState(pdfFile))
            } catch (e: IOException) {
                errorLiveData.value = e
            }
        }
    }
}
