/*
 * Runs as a child of the image-to-PDF host and shares its ImageToPdfViewModel. Import merges the
 * picker's selection into that model's list. Both Import and back then either send an event to the
 * host or pop this picker, depending on isShown.
 */
package imagetopdf.detail

import androidx.fragment.app.viewModels
import app.chooseimage.AlbumViewModel
import app.chooseimage.ChooseImageFragment
import app.screen2.FragmentArgumentDelegate2
import dagger.hilt.android.AndroidEntryPoint
import imagetopdf.ImageToPdfEvent
import imagetopdf.ImageToPdfViewModel
import imagetopdf.setImages

/**
 * Image to PDF's album picker: Import adds the picked images, in the order picked, after the pages
 * already chosen. [isShown] marks the flow's first screen, which opens the pages and whose back
 * leaves the flow; a later picker (Add pages) goes back to the pages.
 */
@AndroidEntryPoint(ChooseImageFragment::class)
class DetailFragment : Hilt_DetailFragment<ImageToPdfEvent, ImageToPdfViewModel>() {

    var isShown: Boolean by FragmentArgumentDelegate2()

    override val viewModel: AlbumViewModel by viewModels()

    override val screenViewModel: ImageToPdfViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun startImport() {
        // With no adapter yet, Import does nothing.
        val picked = imageAdapter?.selectedImages ?: return
        val chosen = screenViewModel.items.value.items
        // Keeps the chosen order and appends only new picks: chosen [A, B] with picked [B, C]
        // becomes [A, B, C].
        screenViewModel.setImages(chosen + picked.filter { it !in chosen })
        if (isShown) sendEvent(ImageToPdfEvent.Detail) else parentFragmentManager.popBackStack()
    }

    override fun clearSelection() {
        val adapter = imageAdapter ?: return
        adapter.selectedImages.clear()
        // Rebinds every row with this payload so the cleared marks show, then reports the now
        // empty selection.
        adapter.notifyItemRangeChanged(0, adapter.currentList.size, "PAYLOAD_SELECT_STATE_CHANGED")
        updateChosenImages(adapter.selectedImages)
    }

    override fun resetState() {
        if (isShown) sendEvent(ImageToPdfEvent.Back) else parentFragmentManager.popBackStack()
    }
}
