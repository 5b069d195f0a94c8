/*
 * Keeps the PDF viewer's state through configuration changes: the open document and its MuPDF
 * core, page, scroll and zoom positions, layout flags, search state and print state. The screen
 * and the job classes read and write these fields directly; the jobs are launched in
 * viewModelScope and receive this view model, so they end when it is cleared.
 */
package app.pdfview.actions

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.repository.FileRepository
import app.remoteconfig.RemoteConfigRepository
import app.screen.BaseEventViewModel
import com.artifex.mupdfdemo.MuPDFCore
import com.artifex.mupdfdemo.PdfPrintingHelper
import com.artifex.mupdfdemo.task.SearchTaskResult
import com.elnetra.featuremain.filemanager.domain.PdfFile
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * context is the application context; here it is only used to find the cache folder for
 * isFileCopy.
 */
@HiltViewModel
class ViewerViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    val fileRepository: FileRepository,
    remoteConfigRepository: RemoteConfigRepository,
    handle: SavedStateHandle
) :
    BaseEventViewModel(remoteConfigRepository, handle) {

    /** The open document; [requirePdfFile] throws while none is set. */
    var pdfFile: PdfFile? = null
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

    // Nothing sends the viewer a main action.
    public override fun handleEvent() {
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
    /** The password that opened a protected document. */
    var password: String? = null
    var isOpenInApp = false
    var itemCount = 0
    var isHorizontal = false
    var isPageByPage = false
    var onResumeAction: (() -> Unit)? = null
    /**
     * Kept so that a new search or cancelSearch can cancel the one still running.
     */
    private var searchJob: Job? = null

    /** 0 vertical scroll, 1 horizontal scroll, 2 page by page. */
    val viewMode: Int
        get() = if (isPageByPage) 2 else if (isHorizontal) 1 else 0

    /** A copy the viewer made in the cache folder of a document opened from a content uri. */
    val isFileCopy: Boolean
        get() = pdfFile?.filePath?.startsWith(context.cacheDir.absolutePath) == true

    fun requirePdfFile(): PdfFile = pdfFile!!

    /** Searches ten pages at a time from the current page; the first hit is shown at once. */
    fun search(text: String, core: MuPDFCore) {
        // Cancelling before launching leaves at most one search job tracked; e.g. a second query
        // typed while the first runs replaces it.
        searchJob?.cancel()
        searchJob = viewModelScope.launch { SearchAllPagesJob(text, core, this@ViewerViewModel)() }
    }

    fun cancelSearch() {
        searchJob?.cancel()
        searchJob = null
        // Also empties what SearchTaskResult holds, so no result of the cancelled search is left
        // there.
        SearchTaskResult.set(null)
    }

    /**
     * Returns the launched Job; PersistPdfFileJob runs in viewModelScope, so it is cancelled with
     * the view model.
     */
    fun addRecentFile(file: PdfFile) = viewModelScope.launch { PersistPdfFileJob(this@ViewerViewModel, file)() }

    /**
     * Same pattern for the page index, through SetCurrentPageJob.
     */
    fun savePageIndex(pageIndex: Int) = viewModelScope.launch { SetCurrentPageJob(this@ViewerViewModel, pageIndex)() }

    fun printPdf2(activity: AppCompatActivity) {
        // Having a print job id routes to the coroutine job; otherwise the helper prints directly
        // from the document path.
        if (printJobId != null) {
            viewModelScope.launch {
                // PrintPdfJob gets this view model, the activity and the launch's scope.
                PrintPdfJob(this@ViewerViewModel, activity).invoke(this)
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
