/*
 * Filters images to one album on the IO dispatcher and publishes the result as a success in
 * albumImagesState.
 */
package app.chooseimage

import app.screen.UiResourceSuccess
import com.elnetra.base.glide.glideuriloader.Image
import com.elnetra.featuremain.model.Album
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AlbumViewModel.loadAlbumImages(
    album: Album,
    images: ArrayList<Image>
) {
    albumImagesState.value = UiResourceSuccess(
        withContext(Dispatchers.IO) {
            // Id recently_id returns the input list itself, unfiltered.
            if (album.id == "recently_id") {
                return@withContext images
            }
            // Keeps order: bucketIds a, b, a for album a give images one and three.
            buildList {
                images.forEach { image ->
                    if (image.bucketId == album.id) {
                        add(image)
                    }
                }
            }.toMutableList()
        }
    )
}
