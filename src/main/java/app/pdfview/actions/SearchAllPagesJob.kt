/*
 * Searches every page of the open document in chunks of ten pages. It starts with the chunk
 * holding the current page, works forward to the end, then goes back to the first chunk. One
 * SearchTaskResult is registered globally and handed to each SearchPagesCoroutine. The Boolean
 * each one returns is passed to the next as continuous.
 */
package app.pdfview.actions

import android.graphics.RectF
import com.artifex.mupdfdemo.MuPDFCore
import com.artifex.mupdfdemo.task.SearchTaskResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.LinkedHashMap

class SearchAllPagesJob(
    private val query: String,
    private val core: MuPDFCore,
    private val viewModel: ViewerViewModel
) {
    suspend operator fun invoke() {
        var emptyMap: MutableMap<Int, List<RectF>> = LinkedHashMap<Int, List<RectF>>()


        var searchComplete = false

        val searchTaskResult = SearchTaskResult(query, emptyMap)
        SearchTaskResult.set(searchTaskResult)

        // With 25 pages and current page 13, the chunks are pages 0-9, 10-19 and 20-24. The first
        // loop covers chunks 1 and 2, the second loop chunk 0. With current page 0, the range -1
        // downTo 0 is empty.
        val chunks =
            (0..<core.countPages()).toList().chunked(10)
        val currentPage = viewModel.requirePdfFile().currentPageIndex

        // Search from the chunk of the current page to the end, then back towards the start
        for (chunkIndexInFuturePage in currentPage / 10..<chunks.size) {
            // The cast throws if run() returns anything other than a Boolean.
            searchComplete = withContext(Dispatchers.IO) {
                SearchPagesCoroutine(
                    continuous = searchComplete,
                    pageGroups = chunks,
                    groupIndex = chunkIndexInFuturePage,
                    core = core,
                    query = query,
                    viewerState = viewModel,
                    result = searchTaskResult
                ).run()
            } as Boolean
        }

        for (chunkIndexInPastPage in currentPage / 10 - 1 downTo 0) {
            searchComplete = withContext(Dispatchers.IO) {
                SearchPagesCoroutine(
                    continuous = searchComplete,
                    pageGroups = chunks,
                    groupIndex = chunkIndexInPastPage,
                    core = core,
                    query = query,
                    viewerState = viewModel,
                    result = searchTaskResult
                ).run()
            } as Boolean
        }

        // Nothing was found: publish an empty result
        if (!searchComplete) {
            // A fresh map keeps the emitted result apart from the registered one. An empty
            // document also ends here, because both loops are skipped.
            emptyMap = LinkedHashMap<Int, List<RectF>>()
            val finalResult = SearchTaskResult(query, emptyMap)
            withContext(Dispatchers.Main) {
                EmitSearchResult(viewModel, finalResult).invoke()
            }
        }
    }
}
