/*
 * Lists the picked files from the shared view model and edits that list: remove filters it, a drag
 * reorders it, and add sends a ToggleEvent back to the selection. Merge asks for a name;
 * MergeFragmentCallback hands it to startMerge, which shows the progress dialog and runs
 * MergePdfCoroutine. Its CompleteSingle or SplitStateIdle comes back on viewModel.events, which
 * closes the dialog and opens the success screen or an error message.
 */
package app.merge3

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clicks.DebouncedClick
import app.filemanager.dialog.CommonMessageDialog
import app.lifecycle.collectSharedWithLifecycle
import app.lifecycle.collectWithLifecycle
import app.merge.PdfFileAdapter
import app.merge2.MergePdfCoroutine
import app.merge2.MergeViewModel
import app.merge2.OpenMergeSuccess
import app.merge2.ToggleEvent
import app.pdf.CompleteSingle
import app.pdf.ExportState
import app.resid.StringResources
import app.screen.BaseEventViewModel
import app.screen.UiResourceSuccess
import app.screen2.AdSource
import app.screen2.FragmentInjector
import app.util.autoCleared
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.FragmentMergeBinding
import com.elnetra.featuremain.filemanager.domain.PdfFile
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.FragmentBindingDelegate
import merge.MergeProgressDialog

/**
 * The picked PDFs in merge order: hold a row to move it, remove one, add more, then merge them
 * into one file under the name asked for, with its progress shown until the result screen opens.
 */
@AndroidEntryPoint(FragmentInjector::class)
class MergeFragment : Hilt_MergeFragment(R.layout.fragment_merge) {

    /**
     * Scoped to the parent fragment, so this screen shares the selection, progress and events with
     * the flow's other screens, and they outlive this fragment.
     */
    val viewModel: MergeViewModel by viewModels({ requireParentFragment() })

    var mergeAdapter: PdfFileAdapter by autoCleared()

    override val binding: FragmentMergeBinding by FragmentBindingDelegate { fragment ->
        FragmentMergeBinding.bind(fragment.requireView())
    }

    override val screenViewModel: BaseEventViewModel
        get() = viewModel

    override val screenArgs: AdSource = AdSource.Merge

    override fun setupViews() {
        binding.ivBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // Opens the selection again for adding files; false marks it as not the initial toggle.
        DebouncedClick.of(binding.tvAddFile).onClick { sendEvent(ToggleEvent(false)) }
        DebouncedClick.of(binding.tvMerge).onClick { askFileName() }
        mergeAdapter = PdfFileAdapter(stateHolder).apply {
            // Filtering by equality drops every entry equal to the removed file, not just the
            // tapped row.
            onRemoveClick = PdfFileAdapter.OnRemoveClick { file ->
                viewModel.setSelectedFiles(viewModel.getSelectedFiles().filter { it != file })
            }
        }
        binding.rvFiles.adapter = mergeAdapter
        binding.rvFiles.layoutManager = LinearLayoutManager(requireContext())
        ItemTouchHelper(ReorderCallback()).attachToRecyclerView(binding.rvFiles)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Only a success state carries the list; any other state leaves the rows and the label as
        // they were.
        collectWithLifecycle(viewModel.selectedFilesFlow, Lifecycle.State.CREATED) { state ->
            if (state is UiResourceSuccess<*>) {
                @Suppress("UNCHECKED_CAST")
                val files = state.data as List<PdfFile>
                // A new list is submitted each time, so the adapter never holds the same object
                // that ReorderCallback changes in place.
                mergeAdapter.submitList(files.toList())
                // e.g. 3 picked files put 3 into the label's format.
                binding.tvMerge.text = getString(StringResources.merge_pdf_label_merge_format, files.size)
            }
        }
        collectSharedWithLifecycle(viewModel.events, Lifecycle.State.CREATED) { state ->
            when (state) {
                is CompleteSingle -> {
                    // Both outcomes dismiss the progress dialog before anything else is shown.
                    dismissProgress()
                    sendEvent(OpenMergeSuccess(state.pdfFile))
                }

                ExportState.SplitStateIdle -> {
                    dismissProgress()
                    CommonMessageDialog().apply {
                        message = getString(R.string.merge_pdf_unknown_error)
                    }.show(childFragmentManager, CommonMessageDialog::class.java.simpleName)
                }

                else -> Unit
            }
        }
    }

    private fun askFileName() {
        MergeDialogFragment.newInstance("Merged").also {
            // Kind 0 is the file-name answer; the callback passes the confirmed, trimmed name to
            // startMerge.
            it.onConfirm = MergeFragmentCallback(this, 0)
            it.show(childFragmentManager, MergeDialogFragment::class.java.simpleName)
        }
    }

    fun startMerge(fileName: String) {
        // Tagged with the class's simple name, which dismissProgress looks up.
        MergeProgressDialog().show(childFragmentManager, MergeProgressDialog::class.java.simpleName)
        val files = viewModel.getSelectedFiles()
        // Runs in the view model's scope, not the fragment's, so the merge carries on if this view
        // is destroyed, and its outcome comes back through viewModel.events.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            MergePdfCoroutine(viewModel, files, fileName).mergePdf()
        }
    }

    /**
     * Finds the dialog by startMerge's tag; when it is gone nothing happens, and dismissing with
     * state loss allowed also works after the state is saved.
     */
    private fun dismissProgress() {
        (childFragmentManager.findFragmentByTag(MergeProgressDialog::class.java.simpleName) as? DialogFragment)
            ?.dismissAllowingStateLoss()
    }

    override fun applyInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        binding.root.updatePadding(insets.left, insets.top, insets.right, insets.bottom)
        // CONSUMED stops the insets at this root, whose padding already clears the system bars.
        return WindowInsetsCompat.CONSUMED
    }

    /** A held row moves up or down the list, and the merge order with it. */
    inner class ReorderCallback : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder,
        ): Boolean {
            val files = viewModel.getSelectedFiles()
            // Moves the dragged file to the target's slot: e.g. dragging row 0 onto row 2 in [A,
            // B, C] removes A, leaving [B, C], then inserts it at 2, giving [B, C, A].
            files.add(target.bindingAdapterPosition, files.removeAt(viewHolder.bindingAdapterPosition))
            viewModel.setSelectedFiles(files)
            return true
        }

        /**
         * Swipe directions are 0 in the constructor, so this is never called.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
    }
}
