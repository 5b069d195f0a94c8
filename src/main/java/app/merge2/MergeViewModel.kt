/*
 * Adds merge progress to the shared file selection state and exposes fileLoaderManager, which
 * MergePdfCoroutine uses while it merges.
 */
package app.merge2

import androidx.lifecycle.SavedStateHandle
import app.filesort.FileLoaderManager
import app.pdf.FileSelectionViewModel
import app.remoteconfig.RemoteConfigRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the PDFs offered for merging and the ones picked, shared by the merge flow's screens. */
@HiltViewModel
class MergeViewModel @Inject constructor(
    remoteConfigRepository: RemoteConfigRepository,
    handle: SavedStateHandle,
    val fileLoaderManager: FileLoaderManager,
) : FileSelectionViewModel(remoteConfigRepository, handle) {

    /** The running merge's progress, 0 to 100, as the progress dialog shows it. */
    val mergeProgress = MutableStateFlow(0)

    /**
     * Whatever the base routes to this hook always sends Back to the host.
     */
    override fun handleEvent() {
        sendEvent(MergeEvent.Back)
    }
}
