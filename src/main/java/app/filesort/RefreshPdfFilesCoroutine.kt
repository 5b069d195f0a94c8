package app.filesort

import android.media.MediaScannerConnection
import android.os.Environment
import android.util.Log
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
        hasPermission = repository.context.hasStoragePermission()

        val files =
            if (hasPermission) repository.context.contentResolver.queryMedia().toMutableList()
            else mutableListOf<PdfFile>()
        // The cache file is listed even when storage permission is missing.
        if (repository.getCacheFile().exists())
            files.add(repository.toPdfFile(repository.getCacheFile()))

        // The database read and the filesystem scan run concurrently. foundFiles is the list that
        // gets published.
        val foundFiles = coroutineScope {
            val databaseFilesJob = async(Dispatchers.IO) { ReadDatabaseCoroutine(repository)() }
            val foundFilesJob = async(Dispatchers.IO) { FindNewPdfFilesCoroutine(repository, files)() }
            val databaseFiles = databaseFilesJob.await()
            val foundFiles = foundFilesJob.await()
            withContext(Dispatchers.IO) { FileMetadataMerger(databaseFiles, foundFiles).merge() }
            foundFiles
        }

        repository.publishFiles(foundFiles, forceScanDirectory)

        // Without permission, or once the root scan has already run, only the count is logged.
        if (!hasPermission || !repository.initialized) {
            logCount(repository.getFileList().size, "getPdfFiles: files = ", "alo")
            return
        }

        // Cleared before scanning so later refreshes skip the media scan and the password check.
        repository.initialized = false
        Log.d("alo", "scanRoot: ")
        val root = Environment.getExternalStorageDirectory().absolutePath
        MediaScannerConnection.scanFile(
            repository.context,
            arrayOf(root ?: ""),
            null,
            ScanCompletionHandler(repository)
        )
        // Start time for the password-check duration logged below.
        startTime = System.currentTimeMillis()

        withContext(Dispatchers.IO) { CheckPdfPasswordsCoroutine(repository, foundFiles)() }
        Log.d("alo", "check all password: ${System.currentTimeMillis() - startTime}")
        logCount(repository.getFileList().size, "getPdfFiles: files = ", "alo")
    }
}
