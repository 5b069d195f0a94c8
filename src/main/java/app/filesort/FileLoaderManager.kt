package app.filesort

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import app.permission.mStoragePermitted
import app.repository.FileRepository
import app.screen.UiResourceSuccess
import app.screen.UiResource
import app.threading.AppExecutors
import com.elnetra.featuremain.constant.SortType
import com.elnetra.featuremain.filemanager.domain.PdfFile
import dagger.hilt.android.qualifiers.ApplicationContext
import files.FileUtils
import java.io.File
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import prefs.AppPreferences

@Singleton
class FileLoaderManager @Inject constructor(
    @ApplicationContext val context: Context,
    val appPreferences: AppPreferences,
    val fileRepository: FileRepository,
    val executor: AppExecutors
) {
    /**
     * SupervisorJob keeps one failed job from cancelling the others; children run on the main
     * thread.
     */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val mutex = Mutex()
    val filesFlow = MutableStateFlow<UiResource>(UiResourceSuccess<List<PdfFile>>(ArrayList()))
    val files: StateFlow<UiResource> = filesFlow.asStateFlow()
    val filesChannel = MutableSharedFlow<String>()
    val filesSharedFlow: SharedFlow<String> = filesChannel.asSharedFlow()
    /** Fires after the PDFs of a load have all been checked. */
    val refreshed = MutableSharedFlow<Unit>()
    /** The lists' names for [refreshed]: a load is over, so its spinner stops and its ad rows may load. */
    val operation: SharedFlow<Unit> get() = refreshed
    val computerFile: SharedFlow<Unit> get() = refreshed

    /** Each published document list, in the current sort order. */
    @Suppress("UNCHECKED_CAST")
    val sortedFiles: Flow<List<PdfFile>> = files.filterIsInstance<UiResourceSuccess<*>>().map { it.data as List<PdfFile> }

    /** The latest sorted list, as the home screen last saw it. */
    var initList = ArrayList<PdfFile>()

    /** A document changed or removed elsewhere (the viewer), by the home screen. */
    val fileUpdateEvent = MutableLiveData<PdfFile>()
    val fileDeleteEvent = MutableLiveData<Set<String>>()

    /**
     * Keyed by absolute file path; only PdfInfoSuccess values answer the queries below.
     */
    val passwordCache = ConcurrentHashMap<String, Any>()
    val sortTypeFlow = MutableSharedFlow<SortType>()
    var sortType: SortType = SortType.SortNewFirst
    /** True until the listed PDFs have had page count and lock checked, and while a check runs. */
    var scanning = true
    /** Set once the first load with storage permission has scanned the storage root. */
    var initialized = false
    lateinit var lastPath: String

    val storageScanner = DirectoryWatcher(
        this,
        Environment.getExternalStorageDirectory().absolutePath
    )

    /**
     * True only when the cached entry is a PdfInfoSuccess, not while work is pending.
     */
    fun isProcessing(filePath: String): Boolean {
        return passwordCache[filePath] is PdfInfoSuccess
    }

    /**
     * Null when the path has no successful cache entry.
     */
    fun getLockState(filePath: String): Boolean? =
        (passwordCache[filePath] as? PdfInfoSuccess)?.isPasswordProtected

    fun isLocked(filePath: String): Boolean? = getLockState(filePath)

    /**
     * A missing entry counts as -1, so both missing entries and zero pages give false.
     */
    fun hasPageCount(filePath: String): Boolean =
        ((passwordCache[filePath] as? PdfInfoSuccess)?.pageCount ?: -1) > 0

    internal fun toPdfFile(file: File): PdfFile {
        return PdfFile(
            fileName = file.name,
            filePath = file.absolutePath,
            fileSize = file.length(),
            lastModifier = Date(file.lastModified())
        )
    }

    suspend fun refreshFile(pdfFile: PdfFile) {
        withContext(Dispatchers.IO) {
            PdfFileRefreshJob(this@FileLoaderManager, pdfFile).run()
        }
    }

    suspend fun refreshPath(filePath: String) {
        withContext(Dispatchers.IO) {
            PageCountLoader(this@FileLoaderManager, filePath)()
        }
    }

    /**
     * Returns a fresh copy, which callers may mutate; it is empty while loading or on error.
     */
    fun getFileList(): ArrayList<PdfFile> {
        val state = files.value
        if (state is UiResourceSuccess<*>) {
            @Suppress("UNCHECKED_CAST")
            return ArrayList(state.data as List<PdfFile>)
        }
        return ArrayList()
    }

    fun files() = getFileList()

    suspend fun filterFiles(files: List<PdfFile>, needsToReload: Boolean) = publishFiles(files, needsToReload)

    fun getCacheFile() = File(context.filesDir, appPreferences.cacheFileName)

    /** The sample document listed before storage access; home removes it once access is granted. */
    fun getTempFile() = getCacheFile()

    /** The watcher of the storage root. */
    val fileObserver get() = storageScanner

    /** Reloads and publishes the document list. */
    fun reload() = loadAllFiles(false)

    /**
     * The media scanner is always notified; the rescan job runs asynchronously.
     */
    fun updateMediaIndex(filePath: String, rescan: Boolean, delete: Boolean) {
        if (delete) passwordCache.remove(filePath)
        if (rescan) {
            coroutineScope.launch {
                ScanPathJob(this@FileLoaderManager, filePath).run()
            }
        }
        MediaScannerConnection.scanFile(context, arrayOf(filePath), null) { _, _ -> }
    }

    fun scanStorage() {
        // Without storage permission this does nothing.
        if (context.mStoragePermitted()) {
            storageScanner.scan(coroutineScope)
        }
    }

    suspend fun publishFiles(files: List<PdfFile>, showLoading: Boolean) {
        if (showLoading) {
            // The short delay lets collectors observe Loading before the state flow is overwritten
            // by the result.
            filesFlow.value = UiResource.Loading(0)
            delay(50L)
        }
        // Sorting runs on the IO dispatcher; only the final assignment returns to the caller's
        // context.
        val ordered = withContext(Dispatchers.IO) {
            sortFiles(files.toMutableList(), this@FileLoaderManager)
        }
        filesFlow.value = UiResourceSuccess<List<PdfFile>>(ordered.toMutableList())
    }

    /**
     * Reloads the document list from the media store, the storage root and the database, and
     * publishes it; the first load with storage permission also scans storage and checks PDFs.
     */
    fun loadAllFiles(showLoading: Boolean) {
        coroutineScope.launch {
            RefreshPdfFilesCoroutine(this@FileLoaderManager, showLoading)()
        }
    }

    /**
     * The list's pull-to-refresh; isS2 tells the version-2 screen, which loads the same way.
     */
    fun loadFile(showLoading: Boolean, isS2: Boolean = false) {
        loadAllFiles(showLoading)
    }

    /**
     * Applies the sort order picked in the sort sheet and republishes the list in it.
     */
    fun sortList(sortType: SortType) {
        coroutineScope.launch { SetSortTypeJob(this@FileLoaderManager, sortType).run() }
    }

    /** The document at a content uri, copied into the cache when the provider gives no file path. */
    suspend fun getPdfFile(uri: Uri): PdfFile = withContext(Dispatchers.IO) {
        FileUtils.resolvePdf(context, uri)
    }
}
