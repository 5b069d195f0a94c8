/*
 * Gives a yes or no access answer by querying FileLoaderManager about the path, after refreshing
 * the path when no read of it is already under way.
 */
package app.fileaccess

import app.filesort.FileLoaderManager
import com.elnetra.featuremain.filemanager.domain.PdfFile

/**
 * Whether the PDF can be worked on: a file the loader has not read yet is read first; a file
 * that opens, or that is password protected, counts; one that cannot be read does not.
 */
suspend fun checkFileAccess(loader: FileLoaderManager, pdfFile: PdfFile): Boolean {
    if (!loader.isProcessing(pdfFile.filePath)) loader.refreshPath(pdfFile.filePath)
    // Only a true lock result counts; any other result falls back to whether a page count is
    // known.
    return loader.isLocked(pdfFile.filePath) == true || loader.hasPageCount(pdfFile.filePath)
}
