/*
 * Starts an album reload in the view model's scope and publishes the result as two success states.
 */
package app.chooseimage

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.screen.UiResourceSuccess
import com.elnetra.base.glide.glideuriloader.Image
import com.elnetra.featuremain.model.Album
import kotlinx.coroutines.launch

/** Reads the device's albums and images (MediaStore) again. */
fun AlbumViewModel.loadAlbums(context: Context) {
    // Cancelled with the view model, so a load still running stops when the screen is gone.
    viewModelScope.launch { loadAlbumsTask(context) }
}

/** Publishes a finished load: every image, and the albums in the order the picker lists them. */
internal fun updateAlbums(viewModel: AlbumViewModel, images: List<Image>, albums: List<Album>) {
    // Images are set before albums, so an album observer can already read the full image list.
    viewModel.imagesState.value = UiResourceSuccess(images)
    viewModel.albumsState.value = UiResourceSuccess(albums)
}
