/*
 * Routes viewer callbacks by a fixed type: page changes, search navigation, scrolling with loading
 * dismissal, and page indicator updates. Each type casts the untyped argument to the Int or
 * Boolean it expects.
 */
package app.pdfview.actions

import androidx.lifecycle.viewModelScope
import com.artifex.mupdfdemo.task.SearchTaskResult
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import kotlinx.coroutines.launch
import app.ads.AdUi

class ViewerEventHandler(
    private val activity: BasePdfViewerActivity,
    private val type: Int
) :
    (Any?) -> Unit {
    override fun invoke(param: Any?) {
        val pdfViewModel = activity.viewModel
        when (type) {
            0 -> {
                val index = param as Int
                // Only valid, changed pages are saved: with 12 pages, index 12 or -1 is ignored,
                // as is the page already current.
                if (index < pdfViewModel.pageCount && index >= 0 && index != pdfViewModel.currentPage) {
                    // Launched in viewModelScope, so the save is cancelled when the view model is
                    // cleared.
                    pdfViewModel.viewModelScope.launch {
                        SetCurrentPageJob(pdfViewModel, index).invoke()
                    }
                }
            }

            1 -> {
                val isNextSearch = param as Boolean
                if (isNextSearch)
                    // True jumps to the selected hit of the registered search result, which must
                    // be non-null; false calls searchPrevious.
                    activity.scrollToPage(SearchTaskResult.get()!!.keyPositionSelect)
                else
                    activity.searchPrevious()
            }

            2 -> {
                val isNextSearch = param as Boolean
                if (isNextSearch)
                    activity.scrollToPage(SearchTaskResult.get()!!.keyPositionSelect)
                else
                    activity.searchPrevious()
            }

            3 -> {
                val page = param as Int
                activity.scrollToPage(page)
                AdUi.dismissLoading(activity)
            }

            4 -> {
                val mode = param as Int
                // Skips the update when the value equals the stored PDF's current page index; type
                // 5 updates unconditionally.
                if (mode != pdfViewModel.currentPdf.currentPageIndex) {
                    activity.updatePageIndicator(mode)
                }
            }

            5 -> {
                activity.updatePageIndicator(param as Int)
            }

            else -> {
                val page = param as Int
                activity.scrollToPage(page)
                AdUi.dismissLoading(activity)
            }
        }
    }
}
