package com.elnetra.featuremain.ui.pdfview

import android.content.Context
import android.graphics.RectF
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.FileRepository
import com.artifex.mupdfdemo.MuPDFCore
import com.artifex.mupdfdemo.task.SearchTaskResult
import com.elnetra.featuremain.filemanager.domain.PdfFile
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * State of the PDF viewer: the open document, its layout mode, search and the saved page.
 */
@HiltViewModel
class ViewerViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val fileRepository: FileRepository
) : ViewModel() {
    var docUri: Uri = Uri.EMPTY
    var pdfFile: PdfFile? = null
    var pdfCore: MuPDFCore? = null
    /** The password that opened a protected document. */
    var password: String? = null
    var isOpenInApp = false
    var isLoading = false
    var pageCount = 0
    var itemCount = 0
    var isHorizontal = false
    var isPageByPage = false
    var savedPageIndex = -1
    var onResumeAction: (() -> Unit)? = null

    /** 0 vertical scroll, 1 horizontal scroll, 2 page by page. */
    val viewMode: Int
        get() = if (isPageByPage) 2 else if (isHorizontal) 1 else 0

    /** A copy the viewer made in the cache folder of a document opened from a content uri. */
    val isFileCopy: Boolean
        get() = pdfFile?.filePath?.startsWith(context.cacheDir.absolutePath) == true

    private val _eventFlow = MutableSharedFlow<SearchTaskResult>()
    /** Each finished search. */
    val eventFlow: SharedFlow<SearchTaskResult> = _eventFlow

    private var searchJob: Job? = null

    fun requirePdfFile(): PdfFile = pdfFile!!

    /** Searches every page for [text]; the result is published as the current SearchTaskResult. */
    fun search(text: String, core: MuPDFCore) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val boxes = withContext(Dispatchers.IO) {
                val map = LinkedHashMap<Int, List<RectF>>()
                for (page in 0 until core.countPages()) {
                    map[page] = core.searchPage(page, text).toList()
                }
                map
            }
            val result = SearchTaskResult(text, boxes)
            val current = pdfFile?.currentPageIndex ?: 0
            result.keyPositionSelect = result.getPositionResultSearchNearCurrentPage(current, core.countPages())
            if (result.keyPositionSelect != -1) {
                result.childPositionSelect = 0
            }
            SearchTaskResult.set(result)
            _eventFlow.emit(result)
        }
    }

    fun cancelSearch() {
        searchJob?.cancel()
        searchJob = null
        SearchTaskResult.set(null)
    }

    /** Records the file as viewed now. */
    fun addRecentFile(file: PdfFile) {
        file.latestView = Date()
        viewModelScope.launch(Dispatchers.IO) {
            fileRepository.updatePdfFile(file)
        }
    }

    fun savePageIndex(pageIndex: Int) {
        savedPageIndex = pageIndex
        val file = pdfFile ?: return
        file.currentPageIndex = pageIndex
        viewModelScope.launch(Dispatchers.IO) {
            fileRepository.updatePdfFile(file)
        }
    }
}
