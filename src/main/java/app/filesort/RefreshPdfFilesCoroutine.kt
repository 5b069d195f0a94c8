/*
 * Rebuilds the published PDF list: media query results (with storage permission) and the cache
 * file are extended by a root scan while database records load in parallel, both go to
 * FileMetadataMerger, and the list is published. A permitted run with repository.initialized false
 * then calls scanStorage, requests a media scan of the root and runs RefreshFilesCoroutine.
 */
package app.filesort

import android.media.MediaScannerConnection
import android.os.Environment
import android.util.Log
import app.permission.mStoragePermitted
import com.elnetra.featuremain.filemanager.domain.PdfFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal class RefreshPdfFilesCoroutine(
    private val repository: FileLoaderManager,
    private val forceScanDirectory: Boolean
) {

    private var startTime = 0L
    private var hasPermission = false

    suspend operator fun invoke() {
        hasPermission = repository.context.mStoragePermitted()

        val files =
            if (hasPermission) repository.context.contentResolver.queryMedia().toMutableList()
            else mutableListOf<PdfFile>()
        if (repository.getCacheFile().exists())
            files.add(repository.toPdfFile(repository.getCacheFile()))

        // If either job fails, coroutineScope cancels the other and rethrows, so nothing is
        // published.
        val foundFiles = coroutineScope {
            val databaseFilesJob = async(Dispatchers.IO) { ReadDatabaseCoroutine(repository)() }
            val foundFilesJob = async(Dispatchers.IO) { FindNewPdfFilesCoroutine(repository, files)() }
            val databaseFiles = databaseFilesJob.await()
            val foundFiles = foundFilesJob.await()
            withContext(Dispatchers.IO) { FileMetadataMerger(databaseFiles, foundFiles).invoke() }
            // This is the same list object as files, since FindNewPdfFilesCoroutine mutates and
            // returns its input.
            foundFiles
        }

        repository.publishFiles(foundFiles, forceScanDirectory)

        if (!hasPermission || repository.initialized) {
            Log.d("alo", "getPdfFiles: files = ${repository.getFileList().size}")
            return
        }

        // Set before scanning so later refreshes skip the media scan, the storage watch and the
        // password check.
        repository.initialized = true
        repository.scanStorage()
        Log.d("alo", "scanRoot: ")
        val root = Environment.getExternalStorageDirectory().absolutePath
        // scanFile returns at once; ScanCompletionHandler is called later, and null MIME types let
        // Android infer them from extensions.
        MediaScannerConnection.scanFile(
            repository.context,
            arrayOf(root ?: ""),
            null,
            ScanCompletionHandler(repository)
        )
        // startTime is taken after the scan request, so the log below measures
        // RefreshFilesCoroutine.
        startTime = System.currentTimeMillis()

        withContext(Dispatchers.IO) { RefreshFilesCoroutine(repository, foundFiles)() }
        Log.d("alo", "check all password: ${System.currentTimeMillis() - startTime}")
        Log.d("alo", "getPdfFiles: files = ${repository.getFileList().size}")
    }
}
