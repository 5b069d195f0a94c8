/*
 * A one-shot job made for each reported path. It checks the file on disk, merges a fresh scan into
 * any known entry, and hands the result to FileDeletedHandler.
 */
package app.filesort

import java.io.File

/**
 * Brings one file reported by the storage watcher into the published list, adding it or
 * refreshing its entry.
 */
internal class ScanPathJob(private val manager: FileLoaderManager, private val filePath: String) {
    suspend fun run() {
        val file = File(filePath)
        // The file can be gone again by the time this runs. Hidden paths (a "/." segment, such as
        // a download still pending) stay out of the list, as in FindNewPdfFilesCoroutine.
        if (!file.isFile || filePath.contains("/.")) return
        // A known entry keeps its stored state (favourite, last view, page); size and date are
        // read again.
        val known = manager.getFileList().firstOrNull { it.filePath == filePath }
        val scanned = manager.toPdfFile(file)
        // copy keeps every other field of the known entry; a path seen for the first time uses the
        // fresh scan whole.
        val updated = known?.copy(fileSize = scanned.fileSize, lastModifier = scanned.lastModifier) ?: scanned
        // FileDeletedHandler does the publishing; this job only builds the entry.
        FileDeletedHandler(manager, updated)()
    }
}
