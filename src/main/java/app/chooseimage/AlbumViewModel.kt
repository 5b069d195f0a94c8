/*
 * Holds the picker's state as StateFlows that start as Loading and are written by this package's
 * extension functions; imagesState keeps every image, and the per-album lists are filtered from
 * it.
 */
package app.chooseimage

import androidx.lifecycle.ViewModel
import app.screen.UiResource
import app.screen.UiResourceSuccess
import com.elnetra.base.glide.glideuriloader.Image
import com.elnetra.featuremain.model.Album
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import prefs.AppPreferences

@HiltViewModel
class AlbumViewModel @Inject constructor(
    appPreferences: AppPreferences
) : ViewModel() {

    val imagesState: MutableStateFlow<UiResource> =
        MutableStateFlow(UiResource.Loading())
    val imagesFlow: StateFlow<UiResource> = imagesState.asStateFlow()

    val albumsState: MutableStateFlow<UiResource> =
        MutableStateFlow(UiResource.Loading())

    val albumImagesState: MutableStateFlow<UiResource> =
        MutableStateFlow(UiResource.Loading())

    val albumImagesFlow: StateFlow<UiResource> = albumImagesState.asStateFlow()

    /**
     * No replay or buffer: emit suspends until the current collectors take the value, and a value
     * emitted while none are collecting is lost.
     */
    val refreshRequests: MutableSharedFlow<Boolean> = MutableSharedFlow()

    /**
     * Builds a new list on each read, so callers may change it; any state other than success
     * yields an empty list.
     */
    val albumsSnapshot: ArrayList<Image>
        get() {
            val state = imagesState.value
            return ArrayList(
                if (state is UiResourceSuccess<*>) state.data as List<Image> else ArrayList()
            )
        }

    companion object
}
