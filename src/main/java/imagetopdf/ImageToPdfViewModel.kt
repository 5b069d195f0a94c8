package imagetopdf

import androidx.lifecycle.SavedStateHandle
import app.base.ListData
import app.remoteconfig.RemoteConfigRepository
import app.filesort.FileLoaderManager
import app.pdf.FileSelectionViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

class ImageToPdfViewModel @Inject constructor(
    remoteConfigRepository: RemoteConfigRepository,
    handle: SavedStateHandle,
    val fileLoaderManager: FileLoaderManager
) : FileSelectionViewModel(remoteConfigRepository, handle) {
    /**
     * Holds the selected image list, which only this view model changes; others read it through
     * items.
     */
    val mutableItems = MutableStateFlow(ListData(ArrayList()))
    val items = mutableItems.asStateFlow()

    override fun onInitialize() {
        // Initialization sends the Back event at once.
        handleEvent(ImageToPdfEvent.Back)
    }
}
