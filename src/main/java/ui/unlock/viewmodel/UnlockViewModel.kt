/*
 * File selection view model for the unlock flow; its only addition is the event it sends from
 * handleEvent.
 */
package ui.unlock.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.pdf.FileSelectionViewModel
import app.remoteconfig.RemoteConfigRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Holds the PDFs offered for unlocking and the one picked, shared by the unlock flow's screens. */
@HiltViewModel
class UnlockViewModel @Inject constructor(
    remoteConfigRepository: RemoteConfigRepository,
    handle: SavedStateHandle,
) : FileSelectionViewModel(remoteConfigRepository, handle) {

    /**
     * Always sends Back, which UnlockFlowFragment answers with handleBackPressed.
     */
    override fun handleEvent() {
        sendEvent(UnlockEvent.Back)
    }
}
