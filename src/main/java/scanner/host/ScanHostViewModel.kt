/*
 * Adds the scan preview's LiveData and a SharedFlow for export results to the shared event view
 * model. Deletion keeps only the pages of the given folder and removes them through the
 * repository. Export runs ExportScanPdfJob on the IO dispatcher, registers the PDF with the file
 * loader and then emits a completion state. Only IOException is caught and posted to
 * errorLiveData. Back events go to the host as ScannerHostEvent.ActionBack.
 */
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
import app.repository.ScanImageRepository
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
 * The scan preview's view model: the preview's page and selection state, page deletion, and the
 * export of the pages to a PDF that joins the app's file list. Its events go to the scanner host.
 */
@HiltViewModel
class ScanHostViewModel @Inject constructor(
    remoteConfigRepository: RemoteConfigRepository,
    handle: SavedStateHandle,
    private val fileLoaderManager: FileLoaderManager,
    private val scanImageRepository: ScanImageRepository,
) : BaseEventViewModel(remoteConfigRepository, handle) {

    /** The export's result: the written PDF, once it is in the file list. */
    val exportState = MutableSharedFlow<ExportState>()

    /** A failed export; the preview enables its controls again. */
    val errorLiveData = MutableLiveData<Throwable>()

    /** Whether the scan has a page; the preview shows its empty state when not. */
    val hasAnyPageLiveData = MutableLiveData<Boolean>()

    /** Whether a page is selected for deletion. */
    val isHasSelectLiveData = MutableLiveData<Boolean>()

    /** Observed by the preview (the delete bar against the watermark one); nothing in the tree sets it. */
    val isShowProgressDeleteLiveData = MutableLiveData<Boolean>()

    /** Observed by the preview (select all); nothing in the tree sets it. */
    val deleteCountLiveData = MutableLiveData<Int>()

    fun setHasAnyPage(hasAnyPage: Boolean) {
        // Sets the value directly, so it must be called on the main thread.
        hasAnyPageLiveData.value = hasAnyPage
    }

    /** Deletes [images] of the folder [folderId]; the folder's pages are then read again. */
    fun deleteScanFiles(folderId: Long, images: List<ScanImage>) {
        // Pages owned by another folder are dropped, so a mixed list deletes only this folder's
        // pages.
        val deleted = images.filter { it.folderOwnerId == folderId }
        viewModelScope.launch {
            scanImageRepository.deleteImages(deleted)
            // Cleared only after the repository call returns.
            isHasSelectLiveData.value = false
        }
    }

    override fun handleEvent() {
        sendEvent(ScannerHostEvent.ActionBack)
    }

    /** Writes [images] in their order at [quality]. */
    fun execute(context: Context, images: List<ScanImage>, quality: ExportQuality) {
        viewModelScope.launch {
            try {
                // Decoding and file writing run off the main thread; the rest of the coroutine
                // stays on the main dispatcher of viewModelScope.
                val file = withContext(Dispatchers.IO) { ExportScanPdfJob(context, images, quality)() }
                // The record takes the written file's name, absolute path, size in bytes and
                // modification time.
                val pdfFile = PdfFile(file.name, file.absolutePath, file.length(), Date(file.lastModified()))
                fileLoaderManager.saveFile(pdfFile)
                // The flow has no replay: emit waits until the current collectors take it, and a
                // state emitted while nobody collects is lost.
                exportState.emit(CompleteSingleState(pdfFile))
            } catch (e: IOException) {
                // Runs on the main dispatcher, so setting the value directly is allowed.
                errorLiveData.value = e
            }
        }
    }
}
