/*
 * Debounces search: filters only if the query is unchanged after 200 ms.
 */
package app.search

import kotlinx.coroutines.delay

suspend fun delayedSearchCoroutine(q: String, fragment: SearchFragment) {
    delay(200)
    if (q == fragment.searchText) {
        fragment.filterFiles(q, true)
    }
}
