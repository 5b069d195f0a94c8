package splitselect

import androidx.fragment.app.viewModels
import app.pdf.BaseSelectPdfFragment
import app.screen.BaseEventViewModel
import app.screen2.AdSource
import app.split.NavigationAction
import app.split.OpenSplitPage
import app.split.SplitViewModel
import com.elnetra.featuremain.R
import com.elnetra.featuremain.filemanager.domain.PdfFile
import dagger.hilt.android.AndroidEntryPoint

/** Picks the one PDF to split; a tap opens its pages. */
@AndroidEntryPoint(BaseSelectPdfFragment::class)
class SplitSelectFragment : Hilt_SplitSelectFragment<NavigationAction, SplitViewModel>() {

    private val viewModel: SplitViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override val titleRes: Int = R.string.split_pdf_title
    override val isSingleSelect: Boolean = true
    override val isExportMode: Boolean = false
    override val selectionTag: String = "back_in_split_select"

    override val screenViewModel: BaseEventViewModel
        get() = viewModel

    override val screenArgs: AdSource = AdSource.SplitSelect

    override suspend fun filterItems(files: List<PdfFile>): List<PdfFile> = files

    override fun onFileClicked(pdfFile: PdfFile) {
        sendEvent(OpenSplitPage(true, pdfFile))
    }
}
