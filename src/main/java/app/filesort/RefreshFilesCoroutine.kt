package app.filesort

import com.elnetra.featuremain.filemanager.domain.PdfFile
import filetype.isPdf

internal class RefreshFilesCoroutine(private val manager: FileLoaderManager, private val files: List<PdfFile>) {
    suspend operator fun invoke() {
        manager.isRefreshing = true
        val pdfs = files.filter { it.filePath.isPdf() }
        // Page counts are requested one after another, in list order.
        pdfs.map { file ->
            val start = System.currentTimeMillis()
            manager.requestPageCount(file.filePath)
            val end = System.currentTimeMillis()
        }
        // refreshed fires only after every PDF has been requested, and it suspends until
        // collectors receive it.
        manager.isRefreshing = false
        manager.refreshed.emit(Unit)
    }
}
