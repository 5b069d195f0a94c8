/*
 * Handles a search navigation choice. For either handler type, true scrolls to the selected hit
 * position of the registered SearchTaskResult, and false asks the activity to search from the
 * stored page.
 */
package app.pdfview.actions

import com.artifex.mupdfdemo.task.SearchTaskResult
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity

class SearchSelectionHandler(
    private val activity: BasePdfViewerActivity,
    private val page: Int,
    private val type: Int
) :
    (Any?) -> Unit {
    override fun invoke(param: Any?) {
        val isNext = param as Boolean
        when (type) {
            0 -> {
                if (isNext)
                    // get() must return non-null here, or the !! throws NullPointerException.
                    activity.scrollToPage(SearchTaskResult.get()!!.keyPositionSelect)
                else
                    activity.searchNext(page)
            }

            else -> {
                if (isNext)
                    activity.scrollToPage(SearchTaskResult.get()!!.keyPositionSelect)
                else
                    activity.searchNext(page)
            }
        }
    }
}
