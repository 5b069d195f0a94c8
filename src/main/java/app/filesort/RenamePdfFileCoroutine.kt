/*
 * Swaps oldFile for newFile in the file list under the repository mutex and republishes, updating
 * the stored cache file name when the cache file is renamed.
 */
package app.filesort

import com.elnetra.featuremain.filemanager.domain.PdfFile
import kotlinx.coroutines.sync.withLock
import java.io.File

internal class RenamePdfFileCoroutine(
    private val repository: FileLoaderManager,
    private val oldFile: PdfFile,
    private val newFile: PdfFile
) {

    suspend operator fun invoke() {
        repository.mutex.withLock {
            if (oldFile.filePath == repository.getCacheFile().absolutePath) {
                repository.appPreferences.cacheFileName = File(newFile.filePath).name
            }
            val currentList = repository.getFileList()
            currentList.removeIf(PredicateAdapter(2, SamePathPredicate(oldFile, 1)))
            // newFile is appended even if nothing was removed.
            currentList.add(newFile)
            repository.publishFiles(currentList, true)
        }
    }
}
