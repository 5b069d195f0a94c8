/*
 * Under the manager's mutex, replaces one document's list entry with an updated copy, republishes
 * the list and stores the document in the repository.
 */
package app.filesort

import com.elnetra.featuremain.filemanager.domain.PdfFile
import java.io.File
import java.util.Date
import kotlinx.coroutines.sync.withLock

class PdfFileRefreshJob(
    private val repository: FileLoaderManager,
    private val pdfFile: PdfFile
) {
    suspend fun run() {
        val context = repository
        context.mutex.withLock {
            val file = File(pdfFile.filePath)
            // A missing file leaves the list and the repository unchanged.
            if (!file.exists()) {
                return
            }
            val files = context.getFileList()
            files.removeIf { it.filePath == pdfFile.filePath }

            // The later time wins: a disk time of 100 and an entry time of 200 set the disk to
            // 200, while a disk time of 300 is kept.
            val lastModifier = if (file.lastModified() < pdfFile.lastModifier.time) {
                file.setLastModified(pdfFile.lastModifier.time)
                pdfFile.lastModifier
            } else {
                Date(file.lastModified())
            }
            files.add(pdfFile.copy(lastModifier = lastModifier))
            context.publishFiles(files, false)
            context.fileRepository.updatePdfFile(pdfFile)
        }
    }
}
