/*
 * A merge-specific file list built on BaseSelectPdfFragment. It lists every file, allows several
 * picks, and sends Select to the merge flow through the parent fragment's view model. setupViews
 * wraps the adapter's selection callback so a locked file is held back until it is unlocked.
 * toggle flips a file's pick and runs that wrapped callback again.
 */
package app.dialog

import androidx.fragment.app.viewModels
import app.filemanager.PdfFileAdapter
import app.filemanager.ui.PasswordRequiredSheet
import app.merge2.MergeEvent
import app.merge2.MergeViewModel
import app.pdf.BaseSelectPdfFragment
import app.screen2.AdSource
import app.screen2.FragmentArgumentDelegate2
import com.elnetra.featuremain.R
import com.elnetra.featuremain.filemanager.domain.PdfFile
import dagger.hilt.android.AndroidEntryPoint

/**
 * The merge flow's file selection: every PDF, several picked in the order they are tapped (Select
 * needs two or more). A protected PDF asks for its password before it is picked.
 */
@AndroidEntryPoint(BaseSelectPdfFragment::class)
class MergeOptionsSheet : Hilt_MergeOptionsSheet<MergeEvent, MergeViewModel>() {

    /** True for the flow's first screen; false when the merge screen adds files to its list. */
    var isInitial: Boolean by FragmentArgumentDelegate2()

    /**
     * Scoped to the parent fragment, so this sheet and the merge screen share one MergeViewModel
     * and its events.
     */
    override val screenViewModel: MergeViewModel by viewModels({ requireParentFragment() })
    override val titleRes: Int = R.string.merge_tools
    override val isSingleSelect: Boolean = false
    override val isExportMode: Boolean = false
    override val selectionTag: String = "back_in_merge_select"
    override val screenArgs: AdSource = AdSource.MergeSelect

    override suspend fun filterItems(files: List<PdfFile>): List<PdfFile> = files

    override fun setupViews() {
        super.setupViews()
        // A protected file that the list picks is dropped again until its password is entered
        // (the sheet keeps it in the file's thumbnail); then it is picked.
        val pick = pdfFileAdapter.onSelectionChanged
        // A file counts as locked only when isLocked returns true; null counts as unlocked. Trace:
        // when a locked file is tapped, toggle removes it and runs this callback again without it,
        // so pick sees only unlocked files. When the sheet closes, toggle adds the file back and
        // this check runs again.
        pdfFileAdapter.onSelectionChanged = { selected ->
            val locked = selected.firstOrNull { it.thumbnail.isNullOrEmpty() && fileLoaderManager.isLocked(it.filePath) == true }
            if (locked == null) pick?.invoke(selected) else {
                toggle(locked)
                PasswordRequiredSheet.newInstance(listOf(locked)).apply {
                    onDismissListener = { toggle(locked) }
                }.show(childFragmentManager, PasswordRequiredSheet::class.java.name)
            }
        }
    }

    /** Select: the first screen goes on to the merge screen, an added one back to it. */
    override fun onFilesReset() {
        sendEvent(if (isInitial) MergeEvent.Navigate else MergeEvent.Back)
    }

    private fun toggle(file: PdfFile) {
        val adapter = pdfFileAdapter
        // remove returns false when the file was not picked, which turns the call into an add.
        if (!adapter.selectedFiles.remove(file)) adapter.selectedFiles.add(file)
        adapter.notifyItemChanged(adapter.currentList.indexOf(file), PdfFileAdapter.PAYLOAD_UPDATE_HIGHLIGHT_STATE)
        // Calls the wrapped callback from setupViews, so the locked check runs on every toggle.
        adapter.onSelectionChanged?.invoke(adapter.selectedFiles)
    }

    companion object {
        fun newInstance(isInitial: Boolean) = MergeOptionsSheet().apply {
            this.isInitial = isInitial
        }
    }
}
