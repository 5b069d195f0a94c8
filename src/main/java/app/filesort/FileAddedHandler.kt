/*
 * Appends the newly added files to the manager's current list and republishes it, all under the
 * manager's mutex so that read and update cannot interleave.
 */
package app.filesort

import com.elnetra.featuremain.filemanager.domain.PdfFile
import kotlinx.coroutines.sync.withLock

internal class FileAddedHandler(private val manager: FileLoaderManager, private val files: ArrayList<PdfFile>) {
    suspend operator fun invoke() {
        manager.mutex.withLock {
            val updated = manager.getFileList()
            updated.addAll(files)
            manager.publishFiles(updated, false)
        }
    }
}
