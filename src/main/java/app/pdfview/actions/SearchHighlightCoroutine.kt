/*
 * Emits the given search result into the view model's searchResults from the caller's coroutine.
 */
package app.pdfview.actions

import com.artifex.mupdfdemo.task.SearchTaskResult

class SearchHighlightCoroutine(
    private val viewerState: ViewerViewModel,
    private val result: SearchTaskResult,
) {

    suspend fun run() {
        viewerState.searchResults.emit(result)
    }
}
