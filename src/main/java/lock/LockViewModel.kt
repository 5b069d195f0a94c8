/*
 * Adds to FileSelectionViewModel only the lock flow's way back.
 */
package lock

import androidx.lifecycle.SavedStateHandle
import app.pdf.FileSelectionViewModel
import app.remoteconfig.RemoteConfigRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Holds the PDFs offered for locking and the one picked, shared by the lock flow's screens. */
@HiltViewModel
class LockViewModel @Inject constructor(
    remoteConfigRepository: RemoteConfigRepository,
    handle: SavedStateHandle,
) : FileSelectionViewModel(remoteConfigRepository, handle) {

    /**
     * Sends Back, which LockFlowFragment turns into its back handling.
     */
    override fun handleEvent() {
        sendEvent(LockState.Back)
    }
}
