/*
 * Copies the favorite flag, last view, interaction flag and page index from each source file onto
 * the first target with the same path, changing targets in place and skipping unmatched sources.
 */
package app.filesort

import com.elnetra.featuremain.filemanager.domain.PdfFile

class FileMetadataMerger(private val sourceFiles: List<PdfFile>, private val targetFiles: List<PdfFile>) {
    fun invoke() {
        sourceFiles.forEach { source ->
            val match = targetFiles.firstOrNull { it.filePath == source.filePath }
            match?.isFavorite = source.isFavorite
            match?.latestView = source.latestView
            match?.isUserInteracted = source.isUserInteracted
            match?.currentPageIndex = source.currentPageIndex
        }
    }
}
