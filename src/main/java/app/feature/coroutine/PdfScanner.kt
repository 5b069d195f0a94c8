package app.feature.coroutine

import app.filesort.FileLoaderManager
import com.elnetra.featuremain.filemanager.domain.PdfFile
import functional.OneArgFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PdfScanner(
    private val repository: FileLoaderManager,
    private val file: PdfFile,
    private val callback: OneArgFunction
) {
    suspend fun scan(): Boolean {
        val path = file.filePath

        // If file is already being processed, check status and return
        if (repository.isProcessing(path)) {
            // While busy, returns at once without touching the callback: true if locked or a page
            // count is known.
            return repository.getLockState(path) == true || repository.hasPageCount(path)
        }

        // Set processing state to true on Main thread
        withContext(Dispatchers.Main) {
            callback.invoke2(true)
        }

        // Perform both operations concurrently
        coroutineScope {
            // The 200 ms delay keeps the busy state shown at least that long when refreshing is
            // quick.
            listOf(
                async { delay(200) },
                async { repository.refreshPath(path) }
            ).awaitAll()
        }

        // Clear processing state
        withContext(Dispatchers.Main) {
            callback.invoke2(false)
        }

        // The result reports whether the refresh produced a page count.
        return repository.hasPageCount(path)
    }
}
