package app.filesort

import com.elnetra.featuremain.filemanager.domain.PdfFile
import kotlinx.coroutines.sync.withLock

internal class FileAddedHandler(private val manager: FileLoaderManager, private val files: ArrayList<PdfFile>) {
    suspend operator fun invoke() {
        manager.lock.withLock {
            val updated = manager.files()
            // Duplicates are not filtered, so re-adding a present path lists it twice.
            updated.addAll(files)
            manager.publish(updated, false)
        }
    }
}
