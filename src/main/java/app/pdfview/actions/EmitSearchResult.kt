/*
 * Publishes the given search result to the view model's searchResults stream, suspending until
 * emit returns.
 */
package app.pdfview.actions

import com.artifex.mupdfdemo.task.SearchTaskResult

class EmitSearchResult(
    private val viewModel: ViewerViewModel,
    private val searchTaskResult: SearchTaskResult

) {
    suspend operator fun invoke() {

        viewModel.searchResults.emit(
            searchTaskResult
        )
    }
}
