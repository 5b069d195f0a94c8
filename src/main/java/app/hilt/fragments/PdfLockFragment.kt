/*
 * Shows a single-select PDF picker that offers only unlocked files and then asks for a password
 * for the chosen file. The LockViewModel comes from the parent fragment, so this picker and its
 * parent share one selection. Before filterItems filters anything, it waits until no
 * password-cache entry is still being checked. This ordering means lock state is read only after
 * pending checks finish. Submitting the password sheet launches LoadPdfFileTask with the first
 * selected file, the parent screen, the file loader manager, the sheet and the typed text.
 */
package app.hilt.fragments

import app.screen2.AdSource
import androidx.fragment.app.viewModels
import app.filemanager.ui.InputBottomSheet
import com.elnetra.featuremain.filemanager.domain.PdfFile
import androidx.lifecycle.lifecycleScope
import app.pdf.BaseSelectPdfFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.action.LoadPdfFileTask
import app.screen2.BaseScreenFragment
import lock.LockState
import lock.LockViewModel
import app.resid.StringResources
import app.filesort.SyncStatus
import app.ads.AdUi

@AndroidEntryPoint(BaseSelectPdfFragment::class)
class PdfLockFragment : Hilt_PdfLockFragment<LockState, LockViewModel>() {

	/**
	 * Scoping to the parent lets getSelectedFiles in onFilesReset see the parent's selection;
	 * requireParentFragment throws if this fragment has no parent.
	 */
	private val viewModel: LockViewModel by viewModels({ requireParentFragment() })

	private val selectionTagValue: String by lazy { "back_in_lock_select" }

	override val screenViewModel: LockViewModel get() = viewModel
	override val selectionTag: String get() = selectionTagValue
	override val titleRes: Int = StringResources.lock_pdf_title
	override val screenArgs: AdSource = AdSource.LockSelect
	override val isExportMode: Boolean get() = true
	override val isSingleSelect: Boolean get() = true

	// Waits in the background until no file status is still being checked.
	private suspend fun checkAsyncSave() {
		// If the fragment is detached, getActivity is null, so no loading indicator is shown or
		// dismissed.
		getActivity()?.let { AdUi.showLoading(it) }
		var waiting = true
		withContext(Dispatchers.IO) {
			while (waiting) {
				// Checks every 500 ms and stops only once no cache value is SyncStatus.Checking,
				// so a status stuck in Checking keeps the loop and the loading indicator running.
				val loading = fileLoaderManager.passwordCache.values.any { it is SyncStatus.Checking }
				waiting = loading
				if (loading) delay(500)
			}
		}
		getActivity()?.let { AdUi.dismissLoading(it) }
	}

	override suspend fun filterItems(list: List<PdfFile>): List<PdfFile> {
		checkAsyncSave()
		// Only files for which isLocked gives exactly false pass the filter.
		return list.filter { fileLoaderManager.isLocked(it.filePath) == false }
	}

	override fun onFilesReset() {
		InputBottomSheet
			.newInstance(
				inputType = 2,
				title = getString(StringResources.all_input_password),
				hintText = ""
			).also {
				// Each submit starts a new coroutine in this fragment's lifecycle scope, and
				// first() throws if the selection is empty.
				it.onTextSubmit = { password ->
					lifecycleScope.launch { LoadPdfFileTask(viewModel.getSelectedFiles().first(), requireParentFragment() as BaseScreenFragment, fileLoaderManager, it, password).run() }
				}
			}.show(childFragmentManager, InputBottomSheet::class.java.name)
	}

	companion object
}
