package app.chooseimage

import androidx.lifecycle.ViewModel
import app.screen.UiResource
import app.screen.UiResourceSuccess
import com.elnetra.base.glide.glideuriloader.Image
import com.elnetra.featuremain.model.Album
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import prefs.AppPreferences

class AlbumViewModel @Inject constructor(
    appPreferences: AppPreferences
) : ViewModel() {

    /**
     * Each state starts as Loading until loadAlbumsTask publishes a result or an error.
     */
    val imagesState: MutableStateFlow<UiResource<List<Image>>> =
        MutableStateFlow(UiResource.Loading())
    val imagesFlow: StateFlow<UiResource<List<Image>>> = imagesState.asStateFlow()

    val albumsState: MutableStateFlow<UiResource<List<Album>>> =
        MutableStateFlow(UiResource.Loading())

    val albumImagesState: MutableStateFlow<UiResource<List<Image>>> =
        MutableStateFlow(UiResource.Loading())

    val albumImagesFlow: StateFlow<UiResource<List<Image>>> = albumImagesState.asStateFlow()

    /**
     * Has no replay, so emits suspend until collectors receive them and late collectors miss
     * earlier refreshes.
     */
    val refreshRequests: MutableSharedFlow<Boolean> = MutableSharedFlow()

    val albumsSnapshot: ArrayList<Album>
        get() {
            // Returns a new copy each time, so callers may change it freely; it is empty unless
            // albums have loaded successfully.
            val state = albumsState.value
            return ArrayList(
                if (state is UiResourceSuccess<*>) state.data as List<Album> else ArrayList()
            )
        }

    companion object
}
