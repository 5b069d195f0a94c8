/*
 * Holds the split screen's list of parts as a UiResource state flow that starts as Loading, and
 * exposes fileLoaderManager for split work. handleEvent sends the default split event, and
 * setSplitFiles publishes a new part list.
 */
package app.split

import androidx.lifecycle.SavedStateHandle
import app.filesort.FileLoaderManager
import app.pdf.FileSelectionViewModel
import app.screen.UiResource
import app.screen.UiResourceSuccess
import app.remoteconfig.RemoteConfigRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import model.SplitPart

@HiltViewModel
class SplitViewModel @Inject constructor(
    remoteConfigRepository: RemoteConfigRepository,
    handle: SavedStateHandle,
    val fileLoaderManager: FileLoaderManager
) : FileSelectionViewModel(remoteConfigRepository, handle) {

    private val mutableState = MutableStateFlow<UiResource>(UiResource.Loading())
    val splitState = mutableState.asStateFlow()

    override fun handleEvent() {
        sendEvent(SplitEvent.Default)
    }

    fun setSplitFiles(splitFiles: List<SplitPart>) {
        // Passing through Loading first means the success value always differs from the current
        // one, so even an equal list is published again. A collector may also briefly see Loading.
        mutableState.value = UiResource.Loading()
        mutableState.value = UiResourceSuccess(splitFiles)
    }
}
