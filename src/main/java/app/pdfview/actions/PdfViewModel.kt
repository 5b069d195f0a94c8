package app.pdfview.actions

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.repository.FileRepository
import app.remoteconfig.RemoteConfigRepository
import app.screen.BaseEventViewModel
import app.screen.event.Event
import com.artifex.mupdfdemo.MuPDFCore
import com.artifex.mupdfdemo.PdfPrintingHelper
import com.artifex.mupdfdemo.task.SearchTaskResult
import com.elnetra.featuremain.filemanager.domain.PdfFile
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class PdfViewModel @Inject constructor(
    val fileRepository: FileRepository,
    remoteConfigRepository: RemoteConfigRepository,
    handle: SavedStateHandle
) :
    BaseEventViewModel(remoteConfigRepository, handle) {

    /**
     * Must be assigned before any handler or job reads it, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentPdf: PdfFile
    var isLoading = false
    var savedScrollX = false
    var savedScrollY = false
    var resumePage = 0
    var maxBitmapWidth = 1000
    var maxBitmapHeight = 1000
    var hasSearchHighlight = false
    var searchPageIndex = 0

    /**
     * Starts at 1 so range checks before a document loads allow only page 0.
     */
    var pageCount = 1

    public override fun handleEvent() {
        sendEvent(Event.Test2)
    }

    /**
     * No replay: results emitted while nobody collects are dropped for late collectors, and emit
     * suspends until current collectors take the value.
     */
    val searchResults: MutableSharedFlow<SearchTaskResult> =
        MutableSharedFlow()

    var zoomScale = 0f
    var minZoom = 0f
    var maxZoom = 0f
    var pageSpacing = 0
    var offsetX = 0f
    var offsetY = 0f
    var velocity = 0f
    var selectedOption = 0
    var displayMode: DisplayMode? = null
    var currentPage = 0
    /**
     * Empty until a document is set; path is then null, and callers fall back to an empty path
     * string.
     */
    var documentUri: Uri = Uri.parse("")
    var printJobId: String? = null
    var autoFitWidth = true
    var isSearching = false
    var mediaJob: Job? = null
    var core: MuPDFCore? = null
    fun printPdf2(activity: AppCompatActivity) {
        // Having a print job id routes to the coroutine job; otherwise the helper prints directly
        // from the document path.
        if (printJobId != null) {
            viewModelScope.launch {
                PrintPdfJob(this@PdfViewModel, activity).invoke(this)
            }
        } else {
            PdfPrintingHelper(
                activity,
                documentUri.path ?: ""
            ).printPdf()
        }
    }

    companion object {
        const val NO_OP_CODE = 0
    }
}
