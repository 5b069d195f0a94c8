/*
 * Fills the success screen of BaseMergeFragment with image-to-PDF texts, the file from its
 * arguments and the ImageToPdf ad source. Its view model is the host's, so its events reach the
 * flow.
 */
package imagetopdf.result

import androidx.fragment.app.viewModels
import app.merge4.BaseMergeFragment
import app.screen.BaseEventViewModel
import app.screen2.AdSource
import app.screen2.FragmentArgumentDelegate2
import com.elnetra.featuremain.R
import com.elnetra.featuremain.filemanager.domain.PdfFile
import dagger.hilt.android.AndroidEntryPoint
import imagetopdf.ImageToPdfEvent
import imagetopdf.ImageToPdfViewModel

/** Success screen of image to PDF: names the PDF just written. */
@AndroidEntryPoint(BaseMergeFragment::class)
class ImageDetailFragment : Hilt_ImageDetailFragment<ImageToPdfEvent, ImageToPdfViewModel>() {

    /**
     * Lazy, so each string is read only on first use, once the fragment is attached and has a
     * context.
     */
    override val title: String by lazy { getString(R.string.image_to_pdf_success) }
    override val subtitle: String by lazy { getString(R.string.all_image_to_pdf) }
    override val label: String by lazy { getString(R.string.all_image_to_pdf) }
    override val hint: String by lazy { getString(R.string.all_image_to_pdf) }
    override val message: String by lazy { getString(R.string.all_image_to_pdf) }
    override var pdfFile: PdfFile by FragmentArgumentDelegate2()
    /**
     * Taken from the parent fragment, so this screen shares the flow's ImageToPdfViewModel rather
     * than making its own.
     */
    override val viewModel: BaseEventViewModel by viewModels<ImageToPdfViewModel>(ownerProducer = { requireParentFragment() })
    override val count: Int = 1
    override val mergeResult: AdSource = AdSource.ImageToPdf
}
