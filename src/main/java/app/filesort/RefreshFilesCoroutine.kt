/*
 * Refreshes each PDF path from the list in turn while the manager's scanning flag is true, then
 * clears the flag and signals completion on refreshed.
 */
package app.filesort

import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.elnetra.featuremain.filemanager.domain.FileTypeChecks

internal class RefreshFilesCoroutine(private val manager: FileLoaderManager, private val files: List<PdfFile>) {
    suspend operator fun invoke() {
        manager.scanning = true
        val pdfs = files.filter { FileTypeChecks.isPdf(it.filePath) }
        pdfs.forEach { file -> manager.refreshPath(file.filePath) }
        manager.scanning = false
        manager.refreshed.emit(Unit)
    }
}
