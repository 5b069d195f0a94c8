package imagetopdf2

import app.screen.UiResource
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.elnetra.base.glide.glideuriloader.Image
import com.elnetra.featuremain.ui.main.MainViewModel
import imagetopdf.setImages

/** Image loader of the page grid, tied to this screen's lifecycle. */
val ImageToPdfFragment.picasso: RequestManager
    get() = Glide.with(this)

/** Clears the chosen images. */
fun ImageToPdfFragment.resetAll() {
    viewModel.setImages(emptyList())
}

/** While a conversion runs the convert button stays disabled. */
fun ImageToPdfFragment.handleUIState(state: UiResource) {
    if (state is UiResource.Loading) {
        binding.tvConvert.isEnabled = false
    }
}

/** Page preview from the grid: the main screen has no image preview to open yet. */
@Suppress("UNUSED_PARAMETER")
fun MainViewModel.previewDoc(image: Image) {
}
