/*
 * Runs a PDF picker screen: a searchable list of PDF files from which the user picks one file or
 * several. Subclasses supply the title, the mode flags, the ad key and what to do with the chosen
 * files. observeViewModel collects the view model's file and selection flows, the load-refresh
 * signal and the main refresh events. setupViews wires the adapter, the search box and the
 * buttons, and applyFilter rebuilds the visible list from files and searchQuery. The selection
 * lives in the view model: the adapter reports each change there and is seeded from it when built.
 */
package app.pdf

import android.view.View
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.screen2.FragmentInjector
import lifecycle.FragmentBindingDelegate
import app.clicks.DebouncedClick
import app.admob.AdmobManager
import app.filesort.FileLoaderManager
import app.lifecycle.collectWithLifecycle
import com.elnetra.featuremain.ui.main.MainViewModel
import base.BindingBase
import extensions.StringChecks
import app.util.autoCleared
import views.ViewUtils
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.FragmentSelectPdfBinding
import com.elnetra.featuremain.databinding.LayoutSearchPdfBinding
import com.elnetra.featuremain.filemanager.domain.PdfFile
import app.filemanager.DefaultPdfFragment
import app.filemanager.PdfFileAdapter
import java.text.Normalizer
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

abstract class BaseSelectPdfFragment<E : BindingBase, out HVM : FileSelectionViewModel> :
    FragmentInjector(R.layout.fragment_select_pdf) {

    @Inject
    lateinit var fileLoaderManager: FileLoaderManager

    @get:StringRes
    abstract val titleRes: Int

    /**
     * True for one-file picking: checkboxes become circles, the select button and the toolbar's
     * right text are hidden, and one selected file is enough to enable selection.
     */
    abstract val isSingleSelect: Boolean

    /**
     * When true, resetState shows an ad keyed by selectionTag instead of resetting at once.
     */
    abstract val isExportMode: Boolean

    /**
     * Ad key used for the interstitial in onPreLoad, the ad in resetState and the ad results
     * matched in observeViewModel.
     */
    abstract val selectionTag: String

    /**
     * Default tap handling replaces the whole selection with the tapped file, then calls the
     * onFilesReset hook.
     */
    open fun onFileClicked(pdfFile: PdfFile) {
        viewModel().setSelectedFiles(listOf(pdfFile))
        onFilesReset()
    }

    open fun onFilesReset() {}

    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Casts screenViewModel; every selection read and write in this class goes through it.
     */
    private fun viewModel() = screenViewModel as FileSelectionViewModel

    var pdfFileAdapter: PdfFileAdapter by autoCleared()

    /**
     * Full file list; applyFilter treats an empty list as the no-files state.
     */
    val files: ArrayList<PdfFile> = ArrayList()

    /**
     * Matches of the last non-blank query, in the order of files; it is emptied when the query is
     * cleared.
     */
    val filteredFiles: ArrayList<PdfFile> = ArrayList()

    /**
     * Trimmed text of the search box; new input is compared against it, so an unchanged query
     * starts no search.
     */
    var searchQuery: String = ""

    override val binding: FragmentSelectPdfBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentSelectPdfBinding.bind(fragment.requireView())
    }

    /**
     * Receives the currently selected files when tvSelect is clicked; the result is ignored here.
     */
    abstract suspend fun filterItems(files: List<PdfFile>): Any?

    override fun onScreenReady() {
        // Writing the stored query back yields the same trimmed text, so the text listener's
        // inequality check starts no extra search.
        binding.searchBinding.edSearch.setText(searchQuery)
        // Sets the button state for an empty selection.
        updateSelection(ArrayList())
    }

    override fun onStop() {
        super.onStop()
        ViewUtils.hideKeyboard(binding.searchBinding.edSearch)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Each main refresh event re-runs the current query against files.
        collectWithLifecycle(mainViewModel.refreshEvents, Lifecycle.State.CREATED) {
            applyFilter(searchQuery)
        }

        collectWithLifecycle((viewModel() as FileSelectionViewModel).filesFlow, Lifecycle.State.CREATED, FragmentUpdateHandler(this, 7))

        // A load is over and the files' lock states are known: the rows' lock icons are redrawn;
        // files itself is refreshed solely by filesFlow.
        collectWithLifecycle(fileLoaderManager.refreshed, Lifecycle.State.CREATED, FragmentUpdateHandler(this, 0))

        collectWithLifecycle((viewModel() as FileSelectionViewModel).selectedFilesFlow, Lifecycle.State.CREATED, FragmentUpdateHandler(this, 1))

        // The back ad of an export screen ends by leaving the screen.
        collectWithLifecycle((adsManager as AdmobManager).adEventState, Lifecycle.State.CREATED) {
            handleAdResult(it, selectionTag) { super.resetState() }
        }
    }

    override fun resetState() {
        if (isExportMode) {
            adsManager.showAd(requireActivity(), selectionTag)
        } else {
            super.resetState()
        }
    }

    override fun setupViews() {
        activity?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            )

        binding.toolbar.onIconLeftClicked = {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        DebouncedClick.of(binding.tvSelect).onClick {
            // Runs in the fragment's lifecycleScope, so onFilesReset is called only after
            // filterItems has returned.
            lifecycleScope.launch {
                filterItems((viewModel() as FileSelectionViewModel).getSelectedFiles())
                onFilesReset()
            }
        }

        ViewUtils.setOnClick(binding.searchBinding.ivSearchClear, FragmentUiAction(this, 3))

        pdfFileAdapter = DefaultPdfFragment(
            stateHolder,
            lifecycleScope,
            fileLoaderManager
        ).apply {
            highlightDuration = 0
            selectionMode = true
            circleCheckboxes = isSingleSelect
            // Seeded from the view model, so a recreated view shows the earlier selection.
            selectedFiles = (viewModel() as FileSelectionViewModel).getSelectedFiles()
            setHasStableIds(true)
            onItemClick = FragmentUpdateHandler(this@BaseSelectPdfFragment, 4)
            // Each change is copied to a list and stored in the view model, which holds the
            // selection.
            onSelectionChanged = { selected -> viewModel().setSelectedFiles(selected.toList()) }
            // Long clicks and lock jobs do nothing on this screen.
            onItemLongClick = { }
            onLockFailed = FragmentUiAction(this@BaseSelectPdfFragment, 4)
            lockJob = { }
        }

        binding.rvFiles.apply {
            setHasFixedSize(true)
            adapter = pdfFileAdapter
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()
        }

        binding.searchBinding.edSearch.doOnTextChanged { s, _, _, _ ->
            val query = s.toString().trim()
            ViewUtils.setVisible(binding.searchBinding.ivSearchClear, query.isNotBlank())
            // Only a changed query starts a search. It runs in the view's lifecycle scope, so it
            // is cancelled when the view is destroyed.
            if (query != searchQuery) {
                searchQuery = query
                viewLifecycleOwner.lifecycleScope.launch { DelayedSearchAction(query, this@BaseSelectPdfFragment).invoke(this) }
            }
        }

        binding.searchBinding.edSearch.setOnEditorActionListener(
            SearchEditorActionListener(this, 0)
        )

        binding.toolbar.setTitle(getString(titleRes))

        if (isSingleSelect) {
            ViewUtils.hide(binding.tvSelect)
            binding.toolbar.setRightTextVisibility(false)
        }
    }

    override fun applyInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Inset type mask covering the system bars, IME and display cutout
        val i = insets.getInsets(655)

        val p = binding.toolbar
        // The top inset becomes the toolbar's content padding.
        i.top.let { p.setContentPadding(0, it, 0, 0) }

        val r = binding.root
        // The root keeps its own top padding and takes the other three sides. Returning CONSUMED
        // stops the insets from being dispatched to child views.
        r.setPaddingRelative(i.left, r.paddingTop, i.right, i.bottom)
        return WindowInsetsCompat.CONSUMED
    }

    override fun onPreLoad() {
        adsManager.showInterstitial(requireActivity(), selectionTag)
    }

    fun updateSelection(selectedFiles: List<PdfFile>) {
        // Multi-select needs at least two files. Example: with one file selected, the button is
        // disabled, yet its text shows a count of 1 and the toolbar's right text is enabled.
        binding.tvSelect.isEnabled = if (isSingleSelect) selectedFiles.isNotEmpty() else selectedFiles.size > 1
        if (!isSingleSelect) {
            binding.tvSelect.text = getString(
                R.string.merge_pdf_label_selected_format,
                selectedFiles.size
            )
            binding.toolbar.setRightTextEnabled(selectedFiles.isNotEmpty())
        }
    }

    fun applyFilter(query: String) {
        // With no files at all, only the no-files layout stays visible, and the adapter is left
        // untouched.
        if (files.isEmpty()) {
            ViewUtils.show(binding.layoutNoFiles)
            ViewUtils.hide(binding.searchBinding.searchContainer)
            ViewUtils.hide(binding.layoutSearchEmpty)
            ViewUtils.hide(binding.rvFiles)
            ViewUtils.hide(binding.tvSelect)
            return
        }
        ViewUtils.hide(binding.layoutNoFiles)
        ViewUtils.show(binding.searchBinding.searchContainer)
        ViewUtils.setVisible(binding.tvSelect, !isSingleSelect)
        if (query.isNotBlank()) {
            filteredFiles.clear()
            for (file in files) {
                val lowerQuery = query.lowercase(Locale.ROOT)
                // Without diacritics in the query, match against the file name with its accents stripped
                val name = if (StringChecks.hasDiacritics(lowerQuery)) {
                    file.fileName
                } else {
                    // Example: "Résumé" decomposes into base letters plus combining accents, which
                    // the regex strips to "Resume", so the query "resume" matches.
                    val decomposed = Normalizer.normalize(file.fileName, Normalizer.Form.NFD)
                    Regex("\\p{InCombiningDiacriticalMarks}+").replace(decomposed, "")
                }
                if (name.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))) {
                    val start = name.lowercase(Locale.ROOT).indexOf(query.lowercase(Locale.ROOT))
                    // The match span goes into pageCount (start) and lastPageIndex (exclusive
                    // end). Example: query "ab" in the name "xabc" gives 1 and 3. The offsets are
                    // into name, which is the accent-stripped form when stripping ran.
                    file.pageCount = start
                    file.lastPageIndex = query.length + start
                    filteredFiles.add(file)
                    continue
                }
                // Non-matches get -1 in both fields, which clears any span left by an earlier
                // query.
                file.pageCount = -1
                file.lastPageIndex = -1
            }
            val adapter = pdfFileAdapter
            adapter.submitList(filteredFiles.toMutableList(), Runnable(FragmentUiAction(this, 1)))
            // A query with no match shows the search-empty layout in place of the list.
            ViewUtils.setVisible(binding.layoutSearchEmpty, filteredFiles.isEmpty())
            ViewUtils.setVisible(binding.rvFiles, filteredFiles.isNotEmpty())
            return
        }
        // Files matched by the previous query lose their span markers before the full list is
        // submitted.
        for (file in filteredFiles) {
            file.pageCount = -1
            file.lastPageIndex = -1
        }
        filteredFiles.clear()
        val adapter = pdfFileAdapter
        adapter.submitList(files.toMutableList(), Runnable(FragmentUiAction(this, 2)))
        ViewUtils.hide(binding.layoutSearchEmpty)
        ViewUtils.show(binding.rvFiles)
    }

}
