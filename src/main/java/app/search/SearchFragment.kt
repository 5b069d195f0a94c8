/*
 * Lets the user search the loaded PDF list by name and shows each match with its matched span,
 * next to a search-history list. Successful file loads from fileLoaderManager.files are copied
 * into pdfFiles. Each new load, and each change to the typed text, runs filterFiles with the
 * current searchText. filterFiles rebuilds filteredFiles and hands a copy to the adapter.
 * filterFiles reads pdfFileAdapter, which setupViews assigns, so it can only run after setupViews.
 * Subclasses pick the count string through getSearchItemsCountRes.
 */
package app.search

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.admob.AdmobManager
import app.screen.BaseEventViewModel
import app.filesort.FileLoaderManager
import app.screen2.AdSource
import views.ViewUtils
import extensions.viewBinding
import app.util.autoCleared
import extensions.containsNonAscii
import extensions.removeDiacritics
import com.elnetra.featuremain.ui.main.OpenPdfViewerAction
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.FragmentSearchBinding
import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.elnetra.featuremain.ui.main.MainViewModel
import app.filemanager.PdfFileAdapter
import app.filemanager.DefaultPdfFragment
import app.lifecycle.collectWithLifecycle
import solverex.BaseBindingFragment
import javax.inject.Inject
import app.screen.UiResourceSuccess
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

abstract class SearchFragment : BaseBindingFragment<FragmentSearchBinding>(
    R.layout.fragment_search, 10
) {

    @Inject
    lateinit var fileLoaderManager: FileLoaderManager
    /**
     * With no owner given, this instance is scoped to this fragment, while searchViewModel below
     * is shared with the parent fragment and mainViewModel with the activity.
     */
    val searchHistoryViewModel by viewModels<SearchHistoryViewModel>(
    )
    private val mainViewModel by activityViewModels<MainViewModel>(
    )
    /**
     * requireParentFragment throws when there is no parent fragment, so this fragment must be
     * hosted inside another fragment. This instance is also what the viewModel getter returns.
     */
    private val searchViewModel by viewModels<app.action.MainViewModel>(
        ownerProducer = { requireParentFragment() }
    )
    var pdfFileAdapter by autoCleared<PdfFileAdapter>()
    var searchHistoryAdapter by autoCleared<SearchHistoryAdapter>()
    /**
     * pdfFiles holds the full, unfiltered list from the last successful load. filteredFiles is
     * scratch space that filterFiles clears and refills on every call.
     */
    val pdfFiles = arrayListOf<PdfFile>()
    private val filteredFiles = arrayListOf<PdfFile>()
    /**
     * Last typed query, kept on the fragment so initData can put it back into the field when the
     * view is built again.
     */
    var searchText = ""
    final override val screenType = AdSource.Search
    final override val binding by viewBinding {
        FragmentSearchBinding.bind(it.requireView())
    }


    /**
     * The saved query is written back first, and only then is the keyboard shown and the history
     * published.
     */
    final override fun initData() {
        binding.edSearch.setText(searchText)
        ViewUtils.showKeyboard(binding.edSearch)
        searchHistoryViewModel.publishHistory()
    }

    final override val viewModel: BaseEventViewModel get() = searchViewModel

    /**
     * The keyboard is hidden on stop so it does not stay open over the next screen.
     */
    final override fun onStop() {
        super.onStop()
        ViewUtils.hideKeyboard(binding.edSearch)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        collectWithLifecycle((adConfig as AdmobManager).adEventState, Lifecycle.State.CREATED, SearchFragmentCallback(this, 0))
        // Only success states pass, so loading or error emissions leave the current list in place.
        // forceRefresh is false so a reload keeps the scroll position.
        collectWithLifecycle(fileLoaderManager.files.filterIsInstance<UiResourceSuccess<List<PdfFile>>>().map { it.data }, Lifecycle.State.CREATED) { files ->
            pdfFiles.clear()
            pdfFiles.addAll(files)
            filterFiles(searchText, false)
        }

        collectWithLifecycle(fileLoaderManager.refreshed, Lifecycle.State.CREATED, SearchFragmentCallback(this, 2))

    }

    final override fun onBackPressed() {
        (adConfig as AdmobManager).showAd(requireActivity(), "back_in_search")
    }

    final override fun setupViews() {
        ViewUtils.setOnClick(binding.ivSearchClear) {
            binding.edSearch.setText("")

        }
        ViewUtils.setOnClick(binding.ivBack) {
            navigateBack()
        }
        pdfFileAdapter = DefaultPdfFragment(
            appExecutors,
            lifecycleScope,
            fileLoaderManager,
        ).apply {
            setHasStableIds(true)
            onItemClickOpen = {
                mainViewModel.sendEvent(OpenPdfViewerAction(it))
            }
            // The selection, tracker and click hooks are left as empty lambdas, so this list only
            // opens files and runs pending jobs.
            onSelectionChanged = {
            }
            selectionTracker = {
            }
            pendingJob = {
                SearchFragmentCallback(this@SearchFragment, 4)(it)
            }
            onItemClick = {
            }
        }
        // Fixed size suits this list, whose bounds do not follow its content; the history list
        // below passes false.
        binding.rvFiles.apply {
            setHasFixedSize(true)
            adapter = pdfFileAdapter
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()
        }
        searchHistoryAdapter = SearchHistoryAdapter(
            appExecutors,
            SearchHistoryDiffCallback(),
        ).apply {
            setHasStableIds(true)
            onItemClick = {
                SearchFragmentCallback(this@SearchFragment, 6)(it)
            }
            onItemDelete = {
                SearchFragmentCallback(this@SearchFragment, 7)(it)
            }
        }
        binding.rvHistory.apply {
            setHasFixedSize(false)
            adapter = searchHistoryAdapter
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()
        }
        ViewUtils.setOnClick(binding.tvClearSearchHistory, SearchFragmentLambda(this, 4))

        // Each keystroke stores the text and filters with forceRefresh true, so fresh results
        // scroll back to the top.
        binding.edSearch.doOnTextChanged { text, _, _, _ ->
            searchText = text.toString()
            filterFiles(searchText, true)
        }
        // Returning true consumes the search action; any other IME action returns false and gets
        // default handling.
        binding.edSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ViewUtils.hideKeyboard(binding.edSearch)
                SearchFragmentLambda(this, 3)()
                true
            } else false
        }
    }

    /**
     * Consuming the insets after padding the root keeps child views from applying them a second
     * time.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Bit mask of WindowInsetsCompat.Type values
        insets.getInsets(655).also {
            binding.root.setPaddingRelative(it.left, it.top, it.right, it.bottom)
        }
        return WindowInsetsCompat.CONSUMED

    }

    final override fun navigateBack() {
        adConfig.showAd(requireActivity(), "back_in_search")
    }

    /**
     * Open so a subclass can supply its own string; it is formatted with the match count.
     */
    open fun getSearchItemsCountRes() = R.string.search_items_count

    /**
     * A blank query, such as "" or "  ", only hides layoutFiles. The adapter keeps its last list,
     * which stays out of sight until a non-blank query replaces it.
     */
    fun filterFiles(query: String, forceRefresh: Boolean) {
        filteredFiles.clear()
        if (query.isBlank()) ViewUtils.hide(binding.layoutFiles) else {
            val files = pdfFiles.mapNotNull { pdfFile ->
                // A query with special characters is matched against the raw name,
                // otherwise against the name without diacritics
                val fileName =
                    if (query.lowercase().containsNonAscii()) pdfFile.fileName
                    else pdfFile.fileName.removeDiacritics()
                // Both sides are lowercased, so "PORT" matches "Report.pdf".
                if (fileName.lowercase().contains(query.lowercase())) {
                    // The copy keeps the span values off the shared entries in pdfFiles, which
                    // later filters still read.
                    pdfFile.copy().apply {
                        this.pageCount = fileName.lowercase()
                            .indexOf(query.lowercase())
                        // pageCount and lastPageIndex are reused here to hold the match span in
                        // the lowercased name, as the list row reads it, from the start index up
                        // to one past its end: for "Report.pdf" and query "port" they are 2 and 6.
                        this.lastPageIndex = this.pageCount + query.length
                    }
                } else null
            }
            filteredFiles.addAll(files)
            // A new list is passed because filteredFiles is mutated in place on the next call. The
            // scroll runs in the commit callback, after the diff is applied.
            pdfFileAdapter.submitList(filteredFiles.toList()) {
                if (forceRefresh) {
                    binding.rvFiles.scrollToPosition(
                        0
                    )
                }
            }
            // The empty view and the list plus its count are shown in opposite cases, so exactly
            // one of them is visible.
            ViewUtils.setVisible(
                binding.layoutEmptyData, filteredFiles.isEmpty()
            )
            ViewUtils.setVisible(binding.rvFiles, filteredFiles.isNotEmpty())
            ViewUtils.setVisible(binding.tvItemsCount, filteredFiles.isNotEmpty())
            binding.tvItemsCount.text = getString(
                getSearchItemsCountRes(), filteredFiles.size
            )
            // Leaves early when layoutFiles is already visible, so show is only called on the
            // switch from hidden.
            if (binding.layoutFiles.visibility == View.VISIBLE) return
            ViewUtils.show(binding.layoutFiles)
        }
    }
}
