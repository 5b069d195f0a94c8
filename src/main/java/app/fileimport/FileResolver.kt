/*
 * Turns a URI handed to the app into a FileOther and publishes the outcome through one StateFlow.
 * startImport runs on the main thread, sets BaseApp.isClearing and emits Loading. It then does all
 * storage work on the IO dispatcher before emitting Success or Error. getFileInfo reads display
 * name and size from the provider and, when storage permission is held, asks resolvePath for a
 * filesystem path. resolvePath dispatches on the document authority, tries MediaStore data-column
 * queries, public folders or storage volumes, and otherwise falls back to copyUriToCache. Without
 * permission, or for Drive URIs, startImport copies the bytes into app files storage itself.
 */
package app.fileimport

import app.resources.R
import fb.ActivityViews
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import com.artifex.mupdfdemo.utils.value
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.elnetra.base.BaseApp
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Imports a document another app handed over (a content or file URI): finds its name, size and,
 * where storage access allows, its real path; otherwise copies it into app storage. One resolver
 * serves the app, so home sees the result of an import the splash started.
 */
@Singleton
class FileResolver @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /** Progress of the last import. */
    sealed class ResolveState {
        object Loading : ResolveState()
        /**
         * Success is a plain class without equals, so every import result counts as a new state
         * value for collectors even when its data repeats.
         */
        class Success(val data: FileOther) : ResolveState()
        class Error(val message: String) : ResolveState()
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later imports can still
     * start; state is emitted on Main while file work switches to IO.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Starts as Loading, so a collector that subscribes before any import waits on Loading; a
     * StateFlow keeps only the latest value, so a late collector sees just the last import's
     * outcome.
     */
    private val state: MutableStateFlow<ResolveState> = MutableStateFlow(ResolveState.Loading)
    val stateFlow = state.asStateFlow()

    fun startImport(uri: Uri) {
        scope.launch {
            BaseApp.isClearing = true
            // Loading is a single object, so re-emitting it while the state is already Loading
            // does not notify collectors again.
            state.emit(ResolveState.Loading)
            try {
                val result = withContext(Dispatchers.IO) {
                    val cameraPermission = ActivityViews.hasStoragePermission(context)
                    // With permission and a non-Drive URI, getFileInfo's result is returned as is,
                    // its path either found by resolvePath or the raw uri.path; every other case
                    // copies the file.
                    if (cameraPermission && !uri.isGoogleDriveUri) {
                        return@withContext getFileInfo(context, uri)
                    }
                    // Copy the content into app storage so it can be opened by path
                    val info = getFileInfo(context, uri)
                    // File(...).name keeps only the last path component of the display name: with
                    // an app name of X, a display name of dir/report.pdf becomes X_report.pdf, and
                    // an empty name yields X_.
                    val filename = context.getString(R.string.app_name) + "_" + File(info.fileName).name
                    info.fileName = filename
                    // App-specific external files are used when external storage is mounted,
                    // otherwise the internal files directory.
                    val destination: String = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                        context.getExternalFilesDir(null)?.path.orEmpty()
                    } else {
                        context.filesDir.path
                    }
                    val file = File(destination, filename)
                    try {
                        // FileOutputStream truncates an existing file, so importing a file with
                        // the same name again overwrites the earlier copy.
                        if (!file.exists()) file.createNewFile()
                        // Both streams are closed once copied; a null input stream leaves an empty
                        // file behind.
                        FileOutputStream(file).use { output ->
                            context.contentResolver.openInputStream(uri)?.use { input ->
                                val buf = ByteArray(8192)
                                var len: Int
                                // also stores the read count in len before the comparison; read
                                // returns -1 at end of stream, which ends the loop.
                                while (input.read(buf).also { len = it } > 0) {
                                    output.write(buf, 0, len)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // A failed copy is recorded and ends the import as an error.
                        Firebase.crashlytics.recordException(e)
                        // The rethrow reaches the outer catch, which emits Error.
                        throw e
                    }
                    // The copy's path replaces whatever path getFileInfo set.
                    info.filePath = file.path
                    info.isUserInteracted = true
                    // Asks the media scanner to index the new file; with no callback, nothing
                    // waits on or observes the scan.
                    MediaScannerConnection.scanFile(context, arrayOf(file.path), null, null)
                    return@withContext info
                }
                state.emit(ResolveState.Success(result))
            } catch (e: Exception) {
                // A null exception message becomes an empty string in the Error state.
                state.emit(ResolveState.Error(e.message.orEmpty()))
            }
        }
    }

    companion object {
        /**
         * Returns a FileOther even when the query or a read fails: exceptions are recorded and the
         * object keeps whatever fields were set before the failure, at the least uri.path and the
         * current date. A null cursor leaves the name empty and the size 0.
         */
        fun getFileInfo(context: Context, uri: Uri): FileOther {
            val path = uri.path.value()
            val fileApp = FileOther(filePath = path, lastModifier = Date())
            try {
                context.contentResolver.query(uri, null, null, null, null)?.let { cursor ->
                    try {
                        val nameIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME)
                        // The cursor must sit on its first row before reading; getColumnIndex
                        // returns -1 for a column the provider lacks.
                        cursor.moveToFirst()
                        fileApp.fileName = cursor.getString(nameIndex.value()).value()

                        val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                        cursor.moveToFirst()
                        fileApp.fileSize = cursor.getLong(sizeIndex.value()).value()

                        fileApp.latestView = Date()
                        fileApp.isUserInteracted = true

                        // Only with storage permission is a real path looked up; a null result
                        // keeps the uri.path set above.
                        val cameraPermission = ActivityViews.hasStoragePermission(context)
                        if (cameraPermission) {
                            resolvePath(context, uri, fileApp.fileName)?.let {
                                fileApp.filePath = it
                            }
                        }
                        cursor.close()
                    } catch (e: Exception) {
                        Firebase.crashlytics.recordException(e)
                    }
                }
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
            }
            return fileApp
        }

        /**
         * Matches the two Drive storage authorities; both startImport and resolvePath copy such
         * URIs rather than look up a path.
         */
        private val Uri.isGoogleDriveUri: Boolean
            get() = "com.google.android.apps.docs.storage" == authority ||
                    "com.google.android.apps.docs.storage.legacy" == authority

        /**
         * Picks a path by the document's authority and returns as soon as one is found.
         * Non-document URIs, an external-storage id that matches nothing, and any exception not
         * caught inside a branch all end at the cache copy at the bottom.
         */
        private fun resolvePath(context: Context, uri: Uri, fileName: String): String? {
            try {
                if (DocumentsContract.isDocumentUri(context, uri)) {
                    if ("com.android.providers.media.documents" == uri.authority) {
                        val id = DocumentsContract.getDocumentId(uri)
                        // Strips the type prefix ("image:", "video:", "audio:", "document:") to
                        // get the MediaStore row id.
                        val documentId = id.substringAfter(':')
                        val column = MediaStore.Files.FileColumns.DATA
                        // A row whose data column is null also ends at the copy, since the elvis
                        // sees the same null as for an empty result.
                        return try {
                            // A query exception or an empty result leads to the cache copy.
                            context.contentResolver.query(MediaStore.Files.getContentUri("external"), arrayOf(column), "_id=?", arrayOf(documentId), null)?.use { cursor ->
                                if (cursor.moveToFirst()) {
                                    val columnIndex = cursor.getColumnIndexOrThrow(column)
                                    cursor.getString(columnIndex)
                                } else null
                            } ?: copyUriToCache(context, uri)
                        } catch (e: Exception) {
                            Firebase.crashlytics.recordException(e)
                            copyUriToCache(context, uri)
                        }
                    } else if ("com.android.providers.downloads.documents" == uri.authority) {
                        val id = DocumentsContract.getDocumentId(uri)
                        // An all-digit id such as 15 is taken as a downloads row id and looked up
                        // as _id=15 in the MediaStore downloads table on Q and later, or in
                        // public_downloads before; an empty id also passes this check.
                        if (id.all { it.isDigit() }) {
                            val downloadsUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                MediaStore.Downloads.EXTERNAL_CONTENT_URI
                            } else {
                                Uri.parse("content://downloads/public_downloads")
                            }
                            val fromMediaStore = queryDataColumn(context, downloadsUri, arrayOf(id))
                            if (fromMediaStore != null) return fromMediaStore
                            // Only when the row query finds nothing is the display name searched
                            // for in the public folders, and only then is the content copied.
                            val fallbackPath = findInPublicDirectories(fileName)
                            return fallbackPath ?: copyUriToCache(context, uri)
                        } else {
                            // A raw: id carries the path itself: raw:/sdcard/a.pdf yields
                            // /sdcard/a.pdf.
                            if (id.startsWith("raw:")) return id.substring(4)
                            if (id.startsWith("msf:")) {
                                val split = id.split(":")
                                // For "msf:42" the path is looked up by MediaStore row id 42.
                                if (split.size >= 2) return queryDataColumn(context, MediaStore.Files.getContentUri("external"), arrayOf(split[1])) ?: copyUriToCache(context, uri)
                            }
                            return copyUriToCache(context, uri)
                        }
                    } else if ("com.android.externalstorage.documents" == uri.authority) {
                        val id = DocumentsContract.getDocumentId(uri)
                        // For primary:Download/a.pdf the type is primary and the name
                        // Download/a.pdf, giving the external storage root plus /Download/a.pdf.
                        val split = id.split(":")
                        if (split.size >= 2) {
                            val type = split[0]
                            val name = split[1]
                            if ("primary".equals(type, ignoreCase = true)) {
                                @Suppress("DEPRECATION")
                                return Environment.getExternalStorageDirectory().toString() + "/" + name
                            }
                            if ("primary".equals(type, ignoreCase = true)) {
                                return Environment.getExternalStorageDirectory().toString() + "/" + name
                            }
                            try {
                                // For another volume, getUuid and getPath are called by reflection
                                // on each StorageVolume; a uuid equal to the type, ignoring case,
                                // such as ABCD-1234 for ABCD-1234:docs/a.pdf, gives the volume
                                // path plus /docs/a.pdf. A missing method or failed call is
                                // recorded and the loop below runs.
                                val sm = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
                                val volumes = sm.storageVolumes
                                for (volume in volumes) {
                                    val getUuid = volume.javaClass.getMethod("getUuid")
                                    val uuid = getUuid.invoke(volume) as? String
                                    if (type.equals(uuid, ignoreCase = true)) {
                                        val getPath = volume.javaClass.getMethod("getPath")
                                        val volumePath = getPath.invoke(volume) as? String
                                        if (volumePath != null) return "$volumePath/$name"
                                    }
                                }
                            } catch (e: Exception) {
                                Firebase.crashlytics.recordException(e)
                            }

                            // Otherwise the first app-specific external directory outside emulated
                            // storage is cut back to its volume root:
                            // /storage/ABCD-1234/Android/data/pkg/files with name docs/a.pdf
                            // becomes /storage/ABCD-1234/docs/a.pdf. A null entry throws inside
                            // the try and is recorded.
                            for (externalMedia in context.getExternalFilesDirs(null)) {
                                try {
                                    if (!externalMedia.absolutePath.contains("emulated")) {
                                        return externalMedia.absolutePath.substringBefore("/Android/data") + "/" + name
                                    }
                                } catch (e: Exception) {
                                    Firebase.crashlytics.recordException(e)
                                }
                            }
                        }
                    } else {
                        // For other authorities, Photos content returns its last path segment,
                        // Drive is copied, other content URIs try their data column and then the
                        // copy, and file URIs give their path unchanged.
                        if ("content".equals(uri.scheme, true)) {
                            if ("com.google.android.apps.photos.content" == uri.authority) {
                                return uri.lastPathSegment
                            } else if (uri.isGoogleDriveUri) {
                                return copyUriToCache(context, uri)
                            }
                            val dataPath = queryDataColumn(context, uri, null)
                            return dataPath ?: copyUriToCache(context, uri)
                        } else if ("file".equals(uri.scheme, true)) {
                            return uri.path
                        }
                    }
                }
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
            }
            // Every branch that did not return ends here.
            return copyUriToCache(context, uri)
        }

        /**
         * Reads the data column from the first row; with selectionArgs the query filters by _id,
         * without them it reads the URI's own row. A null or empty cursor or any exception gives
         * null, and use closes the cursor.
         */
        private fun queryDataColumn(context: Context, uri: Uri, selectionArgs: Array<String>?): String? {
            val projection = arrayOf(MediaStore.MediaColumns.DATA)
            return try {
                // Given arguments name a row by its id.
                context.contentResolver.query(uri, projection, selectionArgs?.let { "_id=?" }, selectionArgs, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                        cursor.getString(index)
                    } else null
                }
            } catch (ignore: Exception) {
                null
            }
        }

        /**
         * Copies the content into the cache directory under its display name, cut to its last path
         * component, so ../x.pdf becomes x.pdf. A name that is missing, empty, . or .. returns
         * null without copying. A same-named cache file is overwritten, and a failed open or copy
         * is recorded and gives null.
         */
        private fun copyUriToCache(context: Context, uri: Uri): String? {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            val nameIndex = cursor?.getColumnIndex("_display_name")
            cursor?.moveToFirst()
            val name = nameIndex?.let { cursor?.getString(it) }
                ?.let { File(it).name }
                ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
            cursor?.close()
            if (name != null) {
                val file = File(context.cacheDir, name)
                try {
                    val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
                    val outputStream = FileOutputStream(file)
                    inputStream?.use { input ->
                        outputStream.use { input.copyTo(it) }
                    }
                    return file.absolutePath
                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                }
            }
            return null
        }

        /**
         * Looks for the name directly inside six public folders in order (Downloads, Documents,
         * DCIM, Movies, Pictures, Music) and returns the first existing match. No match or an
         * exception gives null. An empty name matches the folder itself.
         */
        private fun findInPublicDirectories(fileName: String): String? {
            try {
                val dirs = listOf(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
                )
                for (dir in dirs) {
                    val file = File(dir, fileName)
                    if (file.exists()) return file.absolutePath
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
