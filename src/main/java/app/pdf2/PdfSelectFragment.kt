package app.pdf2

import androidx.fragment.app.viewModels
import app.filemanager.ui.PasswordRequiredSheet
import app.loading.hideLoading
import app.loading.showLoading
import app.resid.StringResources
import app.scope.fragmentScope
import app.screen.BaseEventViewModel
import app.screen2.AdSource
import app.split.NavigationAction
import app.split.OpenSplitPage
import app.split.SplitViewModel
import views.hideKeyboard
import com.artifex.mupdfdemo.utils.value
import com.elnetra.featuremain.filemanager.domain.PdfFile
import kotlinx.coroutines.launch
import app.ads.AdUi

class PdfSelectFragment() : BaseSelectFragment<NavigationAction, SplitViewModel>() {

    private val viewModel: SplitViewModel by viewModels()

    private val title: String by lazy { getString(StringResources.all_title_split) }

    override fun getTitle(): String = title

    override fun getSelectPromptRes(): Int = StringResources.all_select_a_file

    override fun isMultiSelect(): Boolean = true

    override fun isSelectAll(): Boolean = true

    override suspend fun transformItems(items: List<PdfFile>): List<PdfFile> {
        return items
    }

    override fun getViewModel(): BaseEventViewModel {
        return viewModel
    }

    override fun onFileClicked(item: PdfFile) {
        hideKeyboard(binding.toolbar.searchInput)
        // The path is read again after the refresh below, so the lock check sees the refreshed
        // state.
        fragmentScope(this).launch {
            val pdfPath = item.filePath
            // Skips a second refresh while the same path is still being processed; the loading
            // overlay covers only the refresh.
            if (!fileLoaderManager.isProcessing(pdfPath)) {
                activity?.showLoading(7)
                fileLoaderManager.refreshPath(item.filePath)
                activity?.let { AdUi.dismissLoading(it) }
            }
            // check locked
            val locked = fileLoaderManager.getLockState(pdfPath).value
            // A locked file without a thumbnail asks for a password first; closing the sheet
            // navigates without calling setSplitFiles.
            if (locked && item.thumbnail.isNullOrEmpty()) {
                PasswordRequiredSheet.newInstance(listOf(item)).apply {
                    onDismissListener = {
                        navigate(OpenSplitPage(true, item))
                    }
                }.show(childFragmentManager, PasswordRequiredSheet::class.java.name)
                return@launch
            }
            // toList hands the view model a copy, so later selection changes do not affect it.
            viewModel.setSplitFiles(prefs.selected.toList())
            navigate(OpenSplitPage(true, item))
        }
    }

    override fun getSplitMode(): AdSource = AdSource.SplitSelect

    companion object
}
