/*
 * One-argument callback for the chooser screen; the case index fixed at construction decides how
 * the argument is cast and handled. The cases cover removing a chosen image, clearing the
 * selection, refreshing the chosen bar, picking an album, ad results, the album list, an album's
 * images and showing the expanded card. An argument of the wrong type for the case throws
 * ClassCastException.
 */
package app.chooseimage

import app.ads.events.FullScreenAdEvent
import app.screen.UiResource
import app.screen.UiResourceSuccess
import com.elnetra.base.glide.glideuriloader.Image
import com.elnetra.featuremain.model.Album
import functional.OneArgFunction
import views.ViewUtils

class ChooseImageCallback(
    private val owner: ChooseImageFragment<*, *>,
    private val caseIndex: Int,
) : OneArgFunction {
    override fun invoke2(p1: Any?): Any = when (caseIndex) {
        0 -> {
            val image = p1 as Image
            val imageAdapter = owner.imageAdapter
            if (imageAdapter != null) {
                val list = imageAdapter.selectedImages
                // remove returns false when the image was not selected, and then nothing is
                // rebound; otherwise every grid item is rebound with the selection payload.
                if (list.remove(image)) imageAdapter.notifyItemRangeChanged(0, imageAdapter.currentList.size, "PAYLOAD_SELECT_STATE_CHANGED")
                // The listener gets the current list either way; setupViews sets it to case 2,
                // which refreshes the chosen bar.
                imageAdapter.imageSelectListener?.invoke2(list)
            }
            Unit
        }

        1 -> {
            (p1 as Int)
            owner.clearSelection()
        }

        2 -> {
            val images = p1 as List<Image>
            owner.updateChosenImages(images)
        }

        3 -> {
            val album = p1 as Album
            owner.selectAlbum(album, owner.viewModel.albumsSnapshot)
            owner.animateOutAlbumList(owner.binding.rvAlbum)
        }

        4 -> {
            val event = p1 as FullScreenAdEvent
            // The lambda handed on routes its value to case 1, which clears the selection.
            owner.handleAdResult(event, "back_in_choose_image") { ChooseImageCallback(owner, 1).invoke2(it) }
        }

        5 -> {
            val result = p1 as UiResource
            if (result is UiResourceSuccess<*>) {
                val data = result.data as List<Album>
                owner.chooseAlbumAdapter.submitList(data)
                // The first album is selected automatically; an empty list leaves the current
                // album and its images as they were.
                val item = data.getOrNull(0)
                if (item != null) {
                    owner.selectAlbum(item, owner.viewModel.albumsSnapshot)
                }
            }
            Unit
        }

        6 -> {
            val result = p1 as UiResource
            if (result is UiResourceSuccess<*>) {
                val binding = owner.binding
                val data = result.data as List<Image>
                ViewUtils.setVisible(binding.groupEmptyImage, data.isEmpty())
                // Scrolls back to the top only after the new list has been applied.
                owner.imageAdapter?.submitList(data) { binding.rvAlbumImage.scrollToPosition(0) }
                // Marks the first load as done, so later onResume calls reload the albums.
                owner.albumImagesLoaded = true
            }
            Unit
        }

        else -> {
            (p1 as Boolean)
            // The background fades in whether or not showAnimator is set; the Boolean value itself
            // is not read.
            owner.binding.expandedBg.animate().alpha(1f).setDuration(owner.animationDuration)
            owner.showAnimator?.start()
            Unit
        }
    }
}
