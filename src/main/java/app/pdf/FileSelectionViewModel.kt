/*
 * Holds the full file list and the user's selection as two UiResource state flows that begin in
 * Loading. It also holds a shared flow of ExportState results for subclasses to emit. Setters
 * replace each list wholesale, and getSelectedFiles reads the current selection back.
 */
package app.pdf

import androidx.lifecycle.SavedStateHandle
import app.remoteconfig.RemoteConfigRepository
import app.screen.BaseEventViewModel
import app.screen.UiResource
import app.screen.UiResourceSuccess
import com.elnetra.featuremain.filemanager.domain.PdfFile
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class FileSelectionViewModel(
    repository: RemoteConfigRepository,
    savedStateHandle: SavedStateHandle
) : BaseEventViewModel(repository, savedStateHandle) {
    private val _files = MutableStateFlow<UiResource>(
        UiResource.Loading()
    )
    val filesFlow = _files.asStateFlow()

    private val _selectedFiles = MutableStateFlow<UiResource>(
        UiResource.Loading()
    )
    val selectedFilesFlow = _selectedFiles.asStateFlow()

    /**
     * There is no replay, so results emitted while nothing is collecting are not delivered. events
     * exposes this mutable flow itself.
     */
    protected val _events = MutableSharedFlow<ExportState>()
    val events get() = _events

    /**
     * Returns a new ArrayList copy of the selection. It returns an empty list while the state is
     * Loading or anything other than success. The cast to List<PdfFile> is unchecked.
     */
    fun getSelectedFiles(): ArrayList<PdfFile> {
        val resource = selectedFilesFlow.value
        if (resource is UiResourceSuccess<*>) {
            return ArrayList(resource.data as List<PdfFile>)
        }
        return ArrayList()
    }

    fun setSelectedFiles(selectedFiles: List<PdfFile>) {
        // Assigning Loading first changes the value even when the new list equals the current one.
        _selectedFiles.value = UiResource.Loading()
        _selectedFiles.value = UiResourceSuccess(selectedFiles)
    }

    fun setFiles(list: List<PdfFile>) {
        // Same Loading-then-success step as setSelectedFiles.
        _files.value = UiResource.Loading()
        _files.value = UiResourceSuccess(list)
    }
}
