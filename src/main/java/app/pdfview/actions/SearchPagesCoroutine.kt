/*
 * Searches one group of pages for the query and records every page's hit rectangles in the shared
 * SearchTaskResult, sorted top to bottom and then left to right. Only a hit on or after the
 * current page counts as a match. In non-continuous mode a match also emits the result on the main
 * thread.
 */
package app.pdfview.actions

import android.graphics.RectF
import com.artifex.mupdfdemo.MuPDFCore
import com.artifex.mupdfdemo.task.SearchTaskResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchPagesCoroutine(
    private val continuous: Boolean,
    private val pageGroups: List<List<Int>>, private val groupIndex: Int,
    private val core: MuPDFCore,
    private val query: String, private val viewerState: ViewerViewModel,
    private val result: SearchTaskResult,
) {

    suspend fun run(): Boolean {
        var matched = false
        val skippedRects = mutableMapOf<Int, List<RectF>>()
        val searchBoxes = pageGroups[groupIndex].map { pageNumber ->
            val pageResults = core.searchPage(pageNumber, query).sortedWith(compareBy({
                it.top
            }, {
                it.left
            }))
            pageNumber to pageResults.toMutableList()
        }
        val foundMatch = searchBoxes.firstOrNull {
            it.second.isNotEmpty() && it.first >= viewerState.requirePdfFile().currentPageIndex
        }
        if (foundMatch != null) matched = true
        searchBoxes.forEach { (pageNumber, results) ->
            skippedRects[pageNumber] = results
        }
        (SearchTaskResult.get()?.searchBoxes as? MutableMap<Int, List<RectF>>)?.putAll(skippedRects)
        // Continuous mode always returns true; otherwise it returns true only after a match, e.g.
        // hits only on page 3 with current page 4 return false.
        if (!continuous && matched) {
            withContext(Dispatchers.Main) {
                viewerState.searchResults.emit(result)
            }
            return true
        }
        return continuous
    }
}
