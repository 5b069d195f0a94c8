/*
 * Holds the screen state for the image-to-PDF flow on top of FileSelectionViewModel. The save step
 * uses the exposed fileLoaderManager to register new PDFs. handleEvent sends Back, which the host
 * fragment turns into handleBackPressed.
 */
package imagetopdf

import androidx.lifecycle.SavedStateHandle
import app.base.ListData
import com.elnetra.base.glide.glideuriloader.Image
import app.remoteconfig.RemoteConfigRepository
import app.filesort.FileLoaderManager
import app.pdf.FileSelectionViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ImageToPdfViewModel @Inject constructor(
    remoteConfigRepository: RemoteConfigRepository,
    handle: SavedStateHandle,
    val fileLoaderManager: FileLoaderManager
) : FileSelectionViewModel(remoteConfigRepository, handle) {
    /**
     * Starts as an empty list. The mutable flow is public for writers, while collectors read the
     * read-only items.
     */
    val mutableItems = MutableStateFlow(ListData(ArrayList<Image>()))
    val items = mutableItems.asStateFlow()

    override fun handleEvent() {
        sendEvent(ImageToPdfEvent.Back)
    }
}
