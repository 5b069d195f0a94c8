/*
 * Shows every page of one PDF as a selectable grid inside a parent fragment, whose SplitViewModel
 * it shares. initData reads the file's lock state from FileLoaderManager and, for a locked file
 * with no stored password, asks for one through PasswordRequiredSheet before loadPages opens a
 * MuPDFCore on Dispatchers.IO and submits one item per page. Selection lives on the page items
 * themselves, and selectAll, the item click handler and updateSelectionUi keep the title, continue
 * button and select-all toggle in step. The core and its cookie are owned here and released in
 * onDestroyView.
 */
package split.page

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.artifex.mupdfdemo.MuPDFCore
import com.artifex.mupdfdemo.utils.value
import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.elnetra.featuremain.ui.main.MainViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.admob.AdmobManager
import app.filemanager.ui.PasswordRequiredSheet
import app.filesort.FileLoaderManager
import app.resid.DimenRes
import app.resid.DimenResources
import app.resid.LayoutIds
import app.resid.StringResources
import app.split.SplitViewModel
import app.screen2.AdSource
import app.screen2.FragmentArgumentDelegate2
import app.clicks.DebouncedClick
import app.lifecycle.collectWithLifecycle
import app.lifecycle.launchDefault
import views.hide
import lifecycle.FragmentBindingDelegate
import extensions.viewBinding
import kotlinx.coroutines.Dispatchers
import page.SplitPageItem
import app.screen2.BaseBindingFragment
import dagger.hilt.android.AndroidEntryPoint
import ui.decoration.GridSpacingItemDecoration
import app.util.autoCleared
import com.elnetra.featuremain.databinding.FragmentSplitPageBinding
import views.setOnClick

@AndroidEntryPoint(BaseBindingFragment::class)
class SplitPageFragment : Hilt_SplitPageFragment<FragmentSplitPageBinding, SplitViewModel>(
    LayoutIds.fragment_split_page,
    4,
) {

    companion object

    /**
     * pdfFile is read through this delegate in setupViews, initData and loadPages, so it must be
     * set before any of them run.
     */
    private val pdfFileProperty = FragmentArgumentDelegate2<PdfFile>()
    var pdfFile: PdfFile by pdfFileProperty

    private val isOpenFromSelectProperty = FragmentArgumentDelegate2<Boolean>()
    var isOpenFromSelect: Boolean by isOpenFromSelectProperty

    @Inject
    lateinit var fileLoaderManager: FileLoaderManager
    val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Created in loadPages and handed to every page item, so all items render from this one core;
     * onDestroyView destroys it and clears the field.
     */
    private var muPdfCore: MuPDFCore? = null

    private val bindingProperty: FragmentBindingDelegate<SplitPageFragment, FragmentSplitPageBinding> =
        viewBinding(FragmentSplitPageBinding::bind)
    override val binding: FragmentSplitPageBinding by bindingProperty

    /**
     * Stays null when the core is never opened, when a protected file fails to authenticate, or
     * when allocating the cookie throws OutOfMemoryError.
     */
    private var pageCookie: MuPDFCore.Cookie? = null

    /**
     * The owner is the parent fragment, so this fragment and its parent see one SplitViewModel
     * instance; requireParentFragment throws if the fragment is not nested.
     */
    val splitViewModel: SplitViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val splitPageAdapterProperty =
        autoCleared<SplitPageAdapter>()
    /**
     * Assigned in setupViews; updateSelectionUi and selectAll read it, so they need setupViews to
     * have run first.
     */
    var splitPageAdapter: SplitPageAdapter by splitPageAdapterProperty


    override fun initData() {

        // Called before any page is loaded, so the adapter list is empty: the title shows a count
        // of 0 and continue is disabled.
        updateSelectionUi()
        launchDefault {
            val filePath = pdfFile.filePath
            // A path not yet being processed is refreshed first, so the lock state read below is
            // populated for it.
            val isLoaded = fileLoaderManager.isProcessing(filePath)
            if (!isLoaded)
                fileLoaderManager.refreshPath(pdfFile.filePath)
            if (fileLoaderManager.getLockState(filePath).value()) {
                // A locked file with no stored value in thumbnail cannot be authenticated, so the
                // sheet is shown; its dismiss listener calls loadPages however it was closed, and
                // if thumbnail is still null the count stays null and the screen closes.
                if (pdfFile.thumbnail.isNullOrEmpty()) {
                    val files = listOf(pdfFile)
                    val passwordRequiredBottomSheet = PasswordRequiredSheet.newInstance(files)
                    passwordRequiredBottomSheet.also { s ->
                        s.onDismissListener = {
                            launchDefault { loadPages() }
                        }
                    }.show(
                        childFragmentManager,
                        PasswordRequiredSheet::class.java.name
                    )
                } else {
                    loadPages()
                }
            } else {
                loadPages()
            }
        }

    }

    private suspend fun loadPages() {
        val file = File(pdfFile.filePath)
        // Opening the core and counting pages happens on Dispatchers.IO; a null count here means the file
        // could not be opened or its stored password failed, and the screen then closes instead of
        // showing an empty grid.
        val pageCount = withContext(Dispatchers.IO) {
            var count: Int? = null
            try {
                // The core is stored in the field before authentication, so onDestroyView can
                // still release it when the password fails and no pages are shown.
                muPdfCore = MuPDFCore(requireContext(), pdfFile.filePath)
                val absolutePath = file.absolutePath
                val isProtected = fileLoaderManager.getLockState(absolutePath)
                // A protected file is only opened when its stored password authenticates
                if (isProtected.value()) {
                    pdfFile.thumbnail?.let { password ->
                        val isAuthenticated = muPdfCore?.authenticatePassword(password).value()
                        if (isAuthenticated) {
                            count = muPdfCore?.countPages()
                            pageCookie = try {
                                muPdfCore?.Cookie()
                            } catch (e: OutOfMemoryError) {
                                null
                            }
                        }
                    }

                } else {
                    count = muPdfCore?.countPages()
                    pageCookie = try {
                        muPdfCore?.Cookie()
                    } catch (e: OutOfMemoryError) {
                        null
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            count
        }

        // Every SplitPageItem shares this fragment's core and cookie, so they stay valid only until
        // onDestroyView releases them.
        pageCount?.let { itemCount ->

            val pageItems = List(itemCount) { index ->
                SplitPageItem().apply {
                    // For a three-page file this yields pageIndex 0, 1 and 2, all with the same
                    // path, core and cookie.
                    filePath = pdfFile.filePath
                    pageIndex = index
                    timestamp = System.currentTimeMillis()
                    muPdfCore = this@SplitPageFragment.muPdfCore
                    pageCookie = this@SplitPageFragment.pageCookie
                }
            }
            splitPageAdapter.submitList(pageItems)
            // If pageCount was null, the elvis branch calls the base onBackPressed directly, so
            // the ad path of this class's override is skipped.
            binding.pbLoading.hide()
        } ?: super.onBackPressed()
    }

    /**
     * Flags are set on the items already in the list rather than on a new list, and every row is
     * then notified with the same payload the item click handler uses.
     */
    fun selectAll(isSelected: Boolean) {
        splitPageAdapter.currentList.forEach { item ->
            item.isSelected = isSelected
        }
        splitPageAdapter.notifyItemRangeChanged(
            0,
            splitPageAdapter.itemCount,
            "PAYLOAD_SELECT_ALL"
        )
        updateSelectionUi()
    }

    fun updateSelectionUi() {
        // With 5 pages and 2 selected, the title and button show 2, continue is enabled and
        // select-all is off; with all 5 selected the select-all toggle turns on.
        val selectedImages = splitPageAdapter.currentList.filter { it.isSelected }
        binding.tvTitle.text = getString(StringResources.selecting_count, selectedImages.size)
        binding.tvContinue.isEnabled = selectedImages.isNotEmpty()
        binding.tvContinue.text =
            getString(StringResources.all_continue_count_format, selectedImages.size)
        // The isNotEmpty check keeps select-all off while the list is still empty, where size 0
        // would otherwise equal itemCount 0.
        binding.llSelectAll.isSelected =
            selectedImages.isNotEmpty() && selectedImages.size == splitPageAdapter.itemCount
    }

    override fun provideViewModel(): SplitViewModel {
        return splitViewModel
    }

    override fun onDestroyView() {
        // The cookie is destroyed before the core; any exception is caught so the fields are still
        // cleared as far as the steps got.
        super.onDestroyView()
        try {
            pageCookie?.destroy()
            pageCookie = null
            muPdfCore?.onDestroy()
            muPdfCore = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun observeAdState() {
        super.observeAdState()
        // Relies on adConfig being an AdmobManager; each ad event is passed to onBackUiResource
        // while the lifecycle is at least CREATED.
        val admobManager = adConfig as AdmobManager
        collectWithLifecycle(
            admobManager.adEventState,
            Lifecycle.State.CREATED
        ) {
            onBackUiResource(it)
        }
    }

    override fun onSelectBack() {
        adConfig.showAd(requireActivity(), "back_in_split_select")
    }

    /**
     * When opened from selection, leaving goes through an ad; what happens after it is driven by
     * the events collected in observeAdState.
     */
    override fun onBackPressed() {
        if (isOpenFromSelect) {
            val admobManager = adConfig as AdmobManager
            admobManager.showAd(requireActivity(), "back_in_split_page")
        } else {
            super.onBackPressed()
        }
    }

    override fun provideScreen(): AdSource {
        return AdSource.SplitPage
    }

    override fun setupViews() {
        binding.tvTitle.text = pdfFile.fileName
        binding.ivBack.setOnClick { onBackPressed() }
        // The view's state is flipped first and the new value is passed on, so the toggle and
        // every item agree.
        binding.llSelectAll.setOnClickListener {
            it.isSelected = !it.isSelected
            selectAll(it.isSelected)
        }
        DebouncedClick.of(binding.tvContinue).onClick {
            onSplitClick()
        }
        val diffCallback = SplitPageDiffCallback()
        splitPageAdapter = SplitPageAdapter(
            appExecutors = appExecutors, diffCallback = diffCallback
        ).also { adapter ->
            adapter.setHasStableIds(true)
            // The row is located with indexOf on the current list, then onPageItemClick runs with
            // the item already toggled.
            adapter.clickHandler = {
                it.isSelected = !it.isSelected
                adapter.notifyItemChanged(adapter.currentList.indexOf(it), "PAYLOAD_SELECT_ALL")
                onPageItemClick(it)
            }
        }
        // Column count and spacing come from resources, so the grid layout can differ per
        // configuration.
        val gridSize = resources.getInteger(DimenResources.photo_grid_columns)
        val paddingGrid = resources.getDimensionPixelSize(DimenRes._16dp)
        binding.rvPages.also {
            it.setHasFixedSize(true)
            it.adapter = splitPageAdapter
            it.layoutManager = GridLayoutManager(requireContext(), gridSize)
            it.addItemDecoration(GridSpacingItemDecoration(paddingGrid))
            it.itemAnimator = DefaultItemAnimator()
        }
    }


    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // System bars, keyboard and display cutout are merged into one inset so the header and
        // root are padded for whichever is largest on each side.
        val systemInsets = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime() or
                WindowInsetsCompat.Type.displayCutout()
        )
        padSplitScreen(binding.layoutHeader, binding.root, systemInsets)
        // Returning CONSUMED stops these insets from being dispatched further to child views.
        return WindowInsetsCompat.CONSUMED
    }


}
