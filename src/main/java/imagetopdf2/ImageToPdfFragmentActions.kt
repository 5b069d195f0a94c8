/*
 * Extensions for the image-to-PDF screen: a Glide request manager bound to the fragment's
 * lifecycle, and clearing of the chosen images through its view model.
 */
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
    // Goes through setImages like any pick, so whatever follows the view model's list sees it
    // emptied.
    viewModel.setImages(emptyList())
}

/**
 * The screen's state leaves the convert button to the chosen images: the Loading that every
 * screen state starts with is no conversion (turning the button off on it left it off for good),
 * and the debounced click keeps taps from starting a second one.
 */
@Suppress("UNUSED_PARAMETER")
fun ImageToPdfFragment.handleUIState(state: UiResource) {
}

/** Page preview from the grid: the main screen has no image preview to open yet. */
@Suppress("UNUSED_PARAMETER")
fun MainViewModel.previewDoc(image: Image) {
}
