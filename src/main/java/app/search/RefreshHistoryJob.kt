/*
 * Writes the given history to preferences as one comma-joined string on the IO dispatcher, then
 * republishes it through the view model.
 */
package app.search

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WriteHistoryJob(viewModel: SearchHistoryViewModel, history: ArrayList<String>) {
    withContext(Dispatchers.IO) {
        viewModel.appPreferences.searchHistory = history.joinToString(",")
    }
    viewModel.publishHistory()
}
