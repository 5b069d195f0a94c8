package app.filemanager

import androidx.lifecycle.SavedStateHandle
import app.remoteconfig.RemoteConfigRepository
import app.screen.BaseEventViewModel
import com.elnetra.featuremain.filemanager.domain.PdfFile
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

@HiltViewModel
class FileListViewModel @Inject constructor(
    remoteConfigRepository: RemoteConfigRepository,
    handle: SavedStateHandle,
) : BaseEventViewModel(remoteConfigRepository, handle) {
    /**
     * Plain field, not observable; readers see only its current value.
     */
    var isLoading: Boolean = false

    /** The list shown: 0 every document, 1 the recent ones, 2 the favourites. */
    var sortBy: Int = 0

    /** The document whose viewer opens once the interstitial before it is over. */
    var selectedFile: PdfFile? = null

    /** Fires when the list should scroll back to its top. */
    val event = MutableSharedFlow<Unit>()

    override fun handleEvent() {}
}
