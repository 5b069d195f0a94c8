/*
 * Runs the same check as checkFileAccess, but queries getLockState and reports a locked file
 * through a callback.
 */
package app.filemanager

import app.filesort.FileLoaderManager
import com.elnetra.featuremain.filemanager.domain.PdfFile

/**
 * Whether the file can be picked: a file the loader has not read yet is read first; one whose pages
 * it cannot count gives false, and a password-protected one is also handed to [onLocked].
 */
suspend fun PdfFile.tryFileLock(loader: FileLoaderManager, onLocked: (PdfFile) -> Unit): Boolean {
    if (!loader.isProcessing(filePath)) loader.refreshPath(filePath)
    // A locked file returns true straight after onLocked, without looking at the page count; a
    // null lock state counts as unlocked.
    if (loader.getLockState(filePath) == true) {
        onLocked(this)
        return true
    }
    return loader.hasPageCount(filePath)
}
