package ui.unlock

import androidx.fragment.app.viewModels
import app.analytics.AnalyticsLogger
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

class UnlockSelectFragment : UnlockBaseFragment<UnlockEvent, UnlockViewModel>() {
    override val viewModel: UnlockViewModel by viewModels()

    override val getTitleResId: Int
        get() = StringResources.unlock_pdf_title
    override val unlockMode: AdSource
        get() = AdSource.UnlockSelect
    override val screenName: String by lazy { UnlockSelectFragment::class.java.simpleName }
    override val isBackEnabled: Boolean
        get() = true
    override val isSkippable: Boolean
        get() = true

    /**
     * Waits until no file is still being checked, then keeps only files whose check returned true.
     * False or null results drop the file.
     */
    override suspend fun filterUnlockedFiles(files: List<PdfFile>): List<PdfFile> {
        activity?.let { AnalyticsLogger.showLoading(it, 7) }
        var isEncryptingInProgress = true
        // Checks again every 500 ms. With no statuses at all, the loop ends after the first check.
        withContext(Dispatchers.IO) {
            // Poll until no file is still being checked.
            while (isEncryptingInProgress) {
                isEncryptingInProgress = viewModel.fileStatuses.values.any { it is SyncStatus.Checking }
                if (isEncryptingInProgress) {
                    delay(500)
                }
            }
        }
        // The loader is hidden only when the fragment still has an activity, matching how it was
        // shown.
        activity?.let { AnalyticsLogger.hideLoading(it) }
        // The `== true` test makes an unknown (null) result count as not protected.
        return files.filter { file -> viewModel.isPasswordProtected(file.filePath) == true }
    }

    override fun showPasswordDialog() {
        InputBottomSheet.newInstance(2, getString(StringResources.all_input_password), "").apply {
            onTextSubmit = { _, _ -> }
        }.show(childFragmentManager, InputBottomSheet::class.java.name)
    }

    companion object {
    }
}
