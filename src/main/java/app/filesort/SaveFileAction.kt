/*
 * Republishes the loader's list with the given file first and any older entry at the same path
 * dropped, so the file appears only once; the media index is then updated for its path.
 */
package app.filesort

import com.elnetra.featuremain.filemanager.domain.PdfFile

/** Puts a newly written file at the top of the document list and tells the media store about it. */
suspend fun FileLoaderManager.saveFile(pdfFile: PdfFile) {
    publishFiles(listOf(pdfFile) + files().filter { it.filePath != pdfFile.filePath }, false)
    updateMediaIndex(pdfFile.filePath, false, false)
}
