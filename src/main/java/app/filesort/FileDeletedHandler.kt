/*
 * Under the manager's mutex, removes every entry whose path matches the given file, appends that
 * file in their place, and republishes the list.
 */
package app.filesort

import com.elnetra.featuremain.filemanager.domain.PdfFile
import kotlinx.coroutines.sync.withLock

internal class FileDeletedHandler(private val manager: FileLoaderManager, private val file: PdfFile) {
    suspend operator fun invoke() {
        manager.mutex.withLock {
            val updated = manager.getFileList()
            updated.removeIf { it.filePath == file.filePath }
            updated.add(file)
            manager.publishFiles(updated, false)
        }
    }
}
