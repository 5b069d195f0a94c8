package app.pdf

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Debounced filter step scheduled by the kind 0 watcher for one query.
 */
class DelayedSearchAction(
    private val query: String,
    private val host: BaseSelectPdfFragment<*, *>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(200L)
        // Filter only if the query did not change during the delay.
        if (this.query != host.searchQuery) return
        host.applyFilter(this.query)
    }
}
