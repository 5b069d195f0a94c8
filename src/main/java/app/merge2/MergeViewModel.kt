package app.merge2

import androidx.lifecycle.SavedStateHandle
import app.pdf.FileSelectionViewModel
import app.remoteconfig.RemoteConfigRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Holds the PDFs offered for merging and the ones picked, shared by the merge flow's screens. */
@HiltViewModel
class MergeViewModel @Inject constructor(
    remoteConfigRepository: RemoteConfigRepository,
    handle: SavedStateHandle,
) : FileSelectionViewModel(remoteConfigRepository, handle) {

    override fun handleEvent() {
        sendEvent(MergeEvent.Back)
    }
}
