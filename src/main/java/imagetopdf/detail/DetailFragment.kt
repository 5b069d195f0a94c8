// Stand-in for the image-to-PDF picker (a ChooseImageFragment in the app): asks the system picker for images.
package imagetopdf.detail

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.elnetra.base.glide.glideuriloader.Image
import imagetopdf.ImageToPdfEvent
import imagetopdf.ImageToPdfViewModel
import imagetopdf.setImages

/**
 * Picks images and adds them to the flow's pages. [isShown] marks the flow's first screen, where
 * picking nothing leaves the flow.
 */
class DetailFragment : Fragment() {

    var isShown: Boolean = false

    private val viewModel: ImageToPdfViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val pickImages = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        onImagesPicked(uris)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            pickImages.launch("image/*")
        }
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): View = View(inflater.context)

    private fun onImagesPicked(uris: List<Uri>) {
        if (uris.isEmpty()) {
            if (isShown) {
                viewModel.sendEvent(ImageToPdfEvent.Back)
            } else {
                parentFragmentManager.popBackStack()
            }
            return
        }
        // The system picker has closed, so this screen leaves the stack before the pages open.
        parentFragmentManager.popBackStack()
        val picked = uris.map { Image(path = it.toString(), uri = it, timestamp = System.nanoTime()) }
        viewModel.setImages(viewModel.items.value.items + picked.filter { it !in viewModel.items.value.items })
        viewModel.sendEvent(ImageToPdfEvent.Detail)
    }
}
