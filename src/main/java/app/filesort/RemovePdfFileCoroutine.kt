/*
 * Removes entries with a given path from the in-memory file list under the repository mutex,
 * showing a loading indicator on the main thread while loadingEnabled is set.
 */
package app.filesort

import androidx.fragment.app.FragmentActivity
import app.state.LoadedState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class RemovePdfFileCoroutine(
    private val repository: FileLoaderManager,
    private val activity: FragmentActivity,
    private val filePath: String
) {

    suspend operator fun invoke() {
        if (repository.loadingEnabled) withContext(Dispatchers.Main) { showLoading(activity) }
        repository.mutex.withLock {
            val currentList = repository.getFileList()
            // A new LoadedState is emitted only when something was removed.
            if (currentList.removeIf(PredicateAdapter(1, DatabaseQueryFunction(filePath, 0)))) {
                repository.filesState.value = LoadedState(currentList)
            }
            withContext(Dispatchers.Main) { hideLoading(activity) }
        }
    }
}
