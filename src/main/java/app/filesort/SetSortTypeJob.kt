/*
 * Sets the manager's sort order under its mutex, then launches a reload that republishes the list.
 */
package app.filesort

import com.elnetra.featuremain.constant.SortType
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class SetSortTypeJob(
    private val repository: FileLoaderManager,
    private val sortType: SortType
) {
    suspend fun run() {
        val context = repository
        val sortType0 = sortType
        context.mutex.withLock {
            context.sortType = sortType0
            // Launched, so the reload runs outside the lock.
            context.coroutineScope.launch {
                ReloadFilesJob(context, sortType0).run()
            }
        }
    }
}
