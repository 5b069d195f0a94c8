package com.elnetra.featuremain.ui.main

import android.app.Application
import android.net.Uri
import app.tools.pdf.Screen
import app.action.Action
import app.action.OpenFilePickerLauncher
import app.action.OpenPdfOptionBottomSheet
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsManager
import app.filemanager.FileType
import app.filesort.FileLoaderManager
import app.filesort.PdfEventManager
import app.filesort.RenamePdfFileCoroutine
import app.screen.BaseEventViewModel
import com.elnetra.featuremain.filemanager.domain.PdfFile
import dagger.hilt.android.lifecycle.HiltViewModel
import files.isScopedStorage
import prefs.AppPreferences
import app.repository.FileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.remoteconfig.RemoteConfigRepository
import files.listFilesRecursive
import valdetra.toggleBookmark
import app.permission.mStoragePermitted
import com.elnetra.featuremain.ui.main.DeleteResultAction
import java.io.File
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor(
    private val application: Application,
    val fileRepository: FileRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appPreferences: AppPreferences,
    val analyticsManager: AnalyticsManager,
    val fileLoaderManager: FileLoaderManager,
    private val pdfEventManager: PdfEventManager,
    handle: SavedStateHandle
) : BaseEventViewModel(remoteConfigRepository, handle) {
    /**
     * Seeded from the stored preference, so the first collector sees the saved sort order.
     */
    private val _sortOrderState = MutableStateFlow(appPreferences.sortOrder)
    val sortOrderFlow = _sortOrderState.asStateFlow()
    val fileTypeState = MutableStateFlow<FileType>(FileType.PdfFileType.INSTANCE)
    val isLoadingState = MutableStateFlow(false)
    /**
     * -1 means no item is selected.
     */
    val selectedIndexState = MutableStateFlow(-1)
    /**
     * No replay: a refresh emitted with no collector attached is dropped.
     */
    private val _refreshEvent = MutableSharedFlow<Unit>(replay = 0)
    val refreshEvent = _refreshEvent.asSharedFlow()
    val refreshEvents get() = refreshEvent

    /** The tool picked on home or by a shortcut, by its Screen type; -1 while none waits. */
    val toolEvent = MutableStateFlow(-1)

    /** True from a pull to refresh on. */
    val scanningState = MutableStateFlow(false)

    /** Fires when the theme changes, so the lists set their icons again. */
    val updateTheme = MutableSharedFlow<Unit>()

    /** The documents picked in the list's selection mode. */
    val selectedFiles = MutableStateFlow<List<PdfFile>>(emptyList())

    /** The list's requests for the main host: the file picker, a file's options sheet. */
    val hostActions = MutableSharedFlow<Action>()

    /** Fires when storage access is granted elsewhere in the app; home then reloads its lists. */
    val eventFlow2 = MutableSharedFlow<Unit>()

    /** Whether the app may read shared storage, set to true once home sees access granted. */
    val isStoragePermissionGranted = MutableStateFlow(application.mStoragePermitted())

    init {
        viewModelScope.launch {
            toolEvent.collect { type ->
                if (type != -1) {
                    toolEvent.value = -1
                    openTool(type)
                }
            }
        }
    }

    /** Opens the flow of the tool with the given Screen type. */
    private fun openTool(type: Int) {
        when (type) {
            Screen.Settings2.type -> sendEvent(MainAction.OpenMergeFlow(null))
            Screen.Profile.type -> sendEvent(MainAction.OpenSplitFlow(null))
            Screen.Search.type -> sendEvent(MainAction.OpenValdeTra)
            Screen.LockFile.type -> sendEvent(MainAction.OpenLockFlow)
            Screen.UnlockFile.type -> sendEvent(MainAction.OpenUnlockFlow)
            Screen.Home.type -> sendEvent(MainAction.OpenImageToPdfFlow)
            Screen.PdfToImage.type -> sendEvent(MainAction.OpenPdfToImageFlow)
            Screen.WordToPdf.type -> sendEvent(MainAction.OpenDocxToPdfFlow)
        }
    }

    /** The document list as published; a new list is published in the current sort order. */
    var files: ArrayList<PdfFile>
        get() = fileLoaderManager.files()
        set(value) {
            viewModelScope.launch { fileLoaderManager.filterFiles(value, false) }
        }

    /**
     * The list row's menu button: the file's options sheet (favourite, rename, share, delete...), as
     * the list's menu lambda (FragmentResultHandler kind 7) and the search list's open it.
     */
    fun shareFile(pdfFile: PdfFile) {
        viewModelScope.launch { hostActions.emit(OpenPdfOptionBottomSheet(pdfFile)) }
    }

    /** The list row's star: the file's favourite mark. */
    fun updateSelection(pdfFile: PdfFile) = toggleFavorite(pdfFile)

    fun onSelectionModeChanged(files: List<PdfFile>) {
        selectedFiles.value = files.toList()
    }

    fun openFilePicker() {
        viewModelScope.launch { hostActions.emit(OpenFilePickerLauncher(fileTypeState.value)) }
    }

    /** Scans the storage root again for documents. */
    fun updateListFolder() = fileLoaderManager.scanStorage()

    /** Opens the viewer on a document picked in another app. */
    fun openPickedDocument(uri: Uri) {
        viewModelScope.launch { sendEvent(OpenPdfViewerAction(fileLoaderManager.getPdfFile(uri))) }
    }
    val events get() = uiEvents.filterIsInstance<MainAction>()


    /**
     * The stored copy gets the inverted favorite flag; the passed file is left unchanged.
     */
    fun toggleFavorite(pdfFile: PdfFile, isFrom : Boolean = false, isBookmarked: Boolean = false) {
        val updatedFile = pdfFile.copy(isFavorite = !pdfFile.isFavorite)
        viewModelScope.launch {
            updatedFile.toggleFavoriteAction(isFromMenu = isFrom, bookmark = isBookmarked, oldPdfFile =pdfFile)
        }
    }

    private suspend fun PdfFile.toggleFavoriteAction(
        isFromMenu : Boolean,
        bookmark: Boolean,
        oldPdfFile: PdfFile,
    ) {
        // Only the bookmark path logs the picker favorite click; toggleBookmark stores the file,
        // updates the list and tells the screen.
        if (bookmark) {
            analyticsManager.logPickerFavoriteClick()
        }
        toggleBookmark(this@MainViewModel, this, isFromMenu, bookmark, oldPdfFile)
    }

    /**
     * Removes the file's repository record on the main dispatcher, logs the outcome and tells the lists; activity
     * and canUpdateList are not read.
     */
    private suspend fun PdfFile.saveAndNotify(activity: FragmentActivity, canUpdateList: Boolean) =
        withContext(Dispatchers.Main) {
            val result = fileRepository.deletePdfFile(this@saveAndNotify)
            analyticsManager.logPickerDeleteClick(result)
            pdfEventManager.notifyFileDeleted(this@saveAndNotify)
        }

    override fun handleEvent() {
        sendEvent(MainAction.ActionBack)
    }

    /**
     * Deletes from disk first; the repository record is removed only when disk deletion reports
     * success, otherwise a failure event is sent.
     */
    fun deleteFile(activity: FragmentActivity, pdfFile: PdfFile, canUpdateList: Boolean) {
        val fdelete = File(pdfFile.filePath)
        var result = false
        if (fdelete.exists()) {
            val contentResolver = application.contentResolver
            try {
                // On scoped storage files are removed through MediaStore first, falling back to a direct delete.
                result = if (fdelete.isDirectory) {
                    // Listed before the directory delete, because listing afterwards would find
                    // nothing.
                    val tail = fdelete.listFilesRecursive()
                    // The directory itself is deleted after its children, and counts as deleted
                    // only when that delete succeeds.
                    if (!application.isScopedStorage()) {
                        var deleted = true
                        for (s in tail) {
                            // Stops at the first child that fails, leaving later children in
                            // place.
                            if (!File(s).delete()) {
                                deleted = false
                                break
                            }
                        }
                        deleted && fdelete.delete()
                    } else {
                        var deleted = true
                        for (s in tail) {
                            val confirm = contentResolver.delete(
                                MediaStore.Files.getContentUri("external"),
                                MediaStore.Audio.Media.DATA + "=?",
                                arrayOf(s)
                            ) > 0
                            // A child counts as deleted if either the MediaStore row removal or
                            // the direct file delete succeeds.
                            if (confirm.not() && File(s).delete().not()) {
                                deleted = false
                                break
                            }
                        }
                        deleted && fdelete.delete()
                    }
                } else if (!application.isScopedStorage()) {
                    fdelete.delete()
                } else {
                    if (
                        contentResolver.delete(
                            MediaStore.Files.getContentUri("external"),
                            MediaStore.Audio.Media.DATA + "=?",
                            arrayOf(fdelete.path)
                        ) > 0
                    ) {
                        true
                    } else {
                        // A file that is already gone after a failed delete still counts as
                        // success.
                        fdelete.delete() || !fdelete.exists()
                    }
                }
            } catch (ignored: Exception) {
            }
            // An exception above leaves result false, so it also ends in the failure event.
            if (result) {
                viewModelScope.launch {
                    pdfFile.saveAndNotify(activity, canUpdateList)
                }
            } else {
                sendEvent(DeleteResultAction())
            }
        } else {
            sendEvent(DeleteResultAction())
        }
    }

    /**
     * Renames the file on disk, then moves its stored record and its list entry to the new path;
     * the activity shows the outcome.
     */
    fun renameFile(pdfFile: PdfFile, newPath: String) {
        viewModelScope.launch {
            val newFile = File(newPath)
            val renamed = withContext(Dispatchers.IO) { File(pdfFile.filePath).renameTo(newFile) }
            if (!renamed) {
                sendEvent(RenameSuccessAction(false, pdfFile))
                return@launch
            }
            val renamedFile = pdfFile.copy(fileName = newFile.name, filePath = newPath)
            fileRepository.deletePdfFile(pdfFile)
            fileRepository.insertFile(renamedFile)
            RenamePdfFileCoroutine(fileLoaderManager, pdfFile, renamedFile)()
            sendEvent(RenameSuccessAction(true, renamedFile))
        }
    }

    fun selectFileType(fileType: FileType) {
        viewModelScope.launch {
            analyticsManager.logPickerNavItemClick(fileType)
            fileTypeState.emit(fileType)
        }
    }
    fun updateFavoriteFile(pdfFile: PdfFile) = toggleFavorite(pdfFile)

    fun updateRecent(pdfFile: PdfFile, latestView: Date) = addRecentFile(pdfFile, latestView)

    /**
     * Replaces any entry with the same path, so a file appears in the recent list only once.
     */
    fun addRecentFile(pdfFile: PdfFile, latestView: Date) {
        val cloneFile = pdfFile.copy(latestView = latestView)
        val allRecentFiles = fileLoaderManager.files()
        allRecentFiles.removeIf { it.filePath == pdfFile.filePath }
        allRecentFiles.add(cloneFile)
        viewModelScope.launch {
            // The list is filtered before the database insert, so the shown list may update before
            // the row is stored.
            fileLoaderManager.filterFiles(files = allRecentFiles, needsToReload = true)
            fileRepository.insertFile(cloneFile)
            // A null latestView makes this call remove the file from recents rather than add it.
            if (cloneFile.latestView == null) {
                sendEvent(MainAction.ActionRemoveRecent)
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }
}
