package app.pdf2

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.filemanager.ui.PasswordRequiredSheet
import app.pdf.BaseSelectPdfFragment
import app.screen.BaseEventViewModel
import app.screen2.AdSource
import app.split.NavigationAction
import app.split.OpenSplitPage
import app.split.SplitViewModel
import views.hideKeyboard
import com.artifex.mupdfdemo.utils.value
import com.elnetra.featuremain.R
import com.elnetra.featuremain.filemanager.domain.PdfFile
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.ads.AdUi

/** The split tool's picker: a tap opens the file's pages, a locked one after its password. */
@AndroidEntryPoint(BaseSelectPdfFragment::class)
class PdfSelectFragment : Hilt_PdfSelectFragment<NavigationAction, SplitViewModel>() {

    private val viewModel: SplitViewModel by viewModels({ requireParentFragment() })

    override val titleRes: Int = R.string.split_pdf_title

    override val isSingleSelect: Boolean = true

    override val isExportMode: Boolean = false

    override val selectionTag: String = "back_in_split_select"

    override suspend fun filterItems(files: List<PdfFile>): List<PdfFile> {
        return files
    }

    override val screenViewModel: BaseEventViewModel
        get() = viewModel

    override fun onFileClicked(item: PdfFile) {
        hideKeyboard(binding.searchBinding.edSearch)
        // The path is read again after the refresh below, so the lock check sees the refreshed
        // state.
        lifecycleScope.launch {
            val pdfPath = item.filePath
            // Skips a second refresh while the same path is still being processed; the loading
            // overlay covers only the refresh.
            if (!fileLoaderManager.isProcessing(pdfPath)) {
                activity?.let { AdUi.showLoading(it) }
                fileLoaderManager.refreshPath(item.filePath)
                activity?.let { AdUi.dismissLoading(it) }
            }
            // check locked
            val locked = fileLoaderManager.getLockState(pdfPath).value()
            // A locked file without a thumbnail asks for a password first; the sheet closes
            // itself once the file is open and then goes on to its pages.
            if (locked && item.thumbnail.isNullOrEmpty()) {
                PasswordRequiredSheet.newInstance(listOf(item)).apply {
                    onDismissListener = {
                        sendEvent(OpenSplitPage(true, item))
                    }
                }.show(childFragmentManager, PasswordRequiredSheet::class.java.name)
                return@launch
            }
            // The tapped file is the selection.
            viewModel.setSelectedFiles(listOf(item))
            sendEvent(OpenSplitPage(true, item))
        }
    }

    override val screenArgs: AdSource = AdSource.SplitSelect

    companion object
}
