/*
 * Keeps a most-recent-first search history of at most five terms, stored in preferences as one
 * comma-joined string. Reading always re-parses that string, and publishing copies the parsed list
 * into the observable state. Adding a term moves or inserts it at the front and saves the result
 * on the IO dispatcher, but does not republish it.
 */
package app.search

import app.analytics.AnalyticsLogger
import analytics.AnalyticsManager
import prefs.AppPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SearchHistoryViewModel @Inject constructor(
    val appPreferences: AppPreferences,
    val analyticsManager: AnalyticsManager
) : ViewModel() {
    /**
     * Starts empty until the first publishHistory call.
     */
    private val historyState = MutableStateFlow<List<String>>(ArrayList<String>())
    val history = historyState.asStateFlow()

    fun publishHistory() {
        historyState.value = loadHistory().toMutableList()
    }

    /**
     * Splitting " a, ,b" gives "a", " ", "b"; trimming and the empty filter leave ["a", "b"], so
     * an empty stored string yields an empty list.
     */
    fun loadHistory(): ArrayList<String> = appPreferences.searchHistory.split(",").map { it.trim() }.filter { it.isNotEmpty() }.let { ArrayList(it) }

    fun addSearch(newSearchText: String) {
        AnalyticsLogger.logEvent(analyticsManager, "search_successfully_in_home")
        val list = loadHistory()
        // A duplicate is moved to the front rather than stored twice.
        if (list.contains(newSearchText)) {
            list.remove(newSearchText)
        }
        list.add(0, newSearchText)
        // Insertion adds one item, so a loaded list of five becomes six and dropping index 5
        // brings it back to five.
        if (list.size > 5)
            list.removeAt(5)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                appPreferences.searchHistory = list.joinToString(",")
            }
        }
    }
}
