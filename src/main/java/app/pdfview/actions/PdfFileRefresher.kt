/*
 * Reloads the current PDF's record from the repository on the IO dispatcher. It copies the
 * favorite, interaction and page-index fields onto the in-memory file and stamps latestView with
 * the current time.
 */
package app.pdfview.actions

import app.file.PdfFileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

class PdfFileRefresher(private val viewerState: ViewerViewModel) {

    suspend fun refresh() {
        val targetPath = viewerState.currentPdf.filePath
        val repository = viewerState.fileRepository as PdfFileRepository
        val refreshed = withContext(Dispatchers.IO) {
            repository.loadFile(targetPath)
        } ?: return
        val current = viewerState.currentPdf
        current.isFavorite = refreshed.isFavorite
        current.latestView = Date(System.currentTimeMillis())
        current.isUserInteracted = refreshed.isUserInteracted
        current.currentPageIndex = refreshed.currentPageIndex
    }
}
