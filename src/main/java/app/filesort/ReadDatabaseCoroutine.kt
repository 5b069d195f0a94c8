/*
 * Runs fileRepository.getAllFiles on the IO dispatcher, off the caller's thread, and returns its
 * result.
 */
package app.filesort

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReadDatabaseCoroutine(
    private val repository: FileLoaderManager,
) {

    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        repository.fileRepository.getAllFiles()
    }
}
