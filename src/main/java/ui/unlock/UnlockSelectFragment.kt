/*
 * Single-select picker for the unlock screen: it waits until no password check is pending, then
 * keeps only files reported as locked. Its view model belongs to the parent fragment, and
 * onFilesReset opens a password bottom sheet whose submitted text drives the unlock task for the
 * first selected file.
 */
package ui.unlock

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.action.PdfUnlockTask
import app.pdf.BaseSelectPdfFragment
import app.screen2.BaseScreenFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.filemanager.ui.InputBottomSheet
import app.filesort.SyncStatus
import app.resid.StringResources
import app.screen2.AdSource
import com.elnetra.featuremain.filemanager.domain.PdfFile
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import ui.unlock.viewmodel.UnlockEvent
import ui.unlock.viewmodel.UnlockViewModel
import app.ads.AdUi

@AndroidEntryPoint(BaseSelectPdfFragment::class)
class UnlockSelectFragment : Hilt_UnlockSelectFragment<UnlockEvent, UnlockViewModel>() {
    /**
     * Owned by the parent fragment, so this picker and its parent share one view model instance.
     */
    override val screenViewModel: UnlockViewModel by viewModels({ requireParentFragment() })

    override val titleRes: Int
        get() = StringResources.unlock_pdf_title
    override val screenArgs: AdSource
        get() = AdSource.UnlockSelect
    override val selectionTag: String by lazy { UnlockSelectFragment::class.java.simpleName }
    override val isExportMode: Boolean
        get() = true
    override val isSingleSelect: Boolean
        get() = true

    override suspend fun filterItems(files: List<PdfFile>): List<PdfFile> {
        activity?.let { AdUi.showLoading(it) }
        var isEncryptingInProgress = true
        // Polls every 500 ms on the IO dispatcher while the loading indicator is shown; there is
        // no timeout, so it waits as long as any entry stays Checking.
        withContext(Dispatchers.IO) {
            // Poll until no file is still being checked.
            while (isEncryptingInProgress) {
                isEncryptingInProgress = fileLoaderManager.passwordCache.values.any { it is SyncStatus.Checking }
                if (isEncryptingInProgress) {
                    delay(500)
                }
            }
        }
        activity?.let { AdUi.dismissLoading(it) }
        // Comparing with true treats a null answer as not locked, so files of unknown state are
        // dropped.
        return files.filter { file -> fileLoaderManager.isLocked(file.filePath) == true }
    }

    override fun onFilesReset() {
        InputBottomSheet.newInstance(2, getString(StringResources.all_input_password), "").apply {
            onTextSubmit = { password ->
                this@UnlockSelectFragment.lifecycleScope.launch {
                    // first() throws if nothing is selected, and the cast fails unless the parent
                    // is a BaseScreenFragment.
                    PdfUnlockTask(screenViewModel.getSelectedFiles().first(), this@UnlockSelectFragment.requireParentFragment() as BaseScreenFragment, this@apply, password).unlock()
                }
            }
        }.show(childFragmentManager, InputBottomSheet::class.java.name)
    }

    companion object {
    }
}
