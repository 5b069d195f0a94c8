/*
 * Shows one page of a PDF file list. The page position argument picks the FileType that filters
 * the files and names the ad placement. Sorted files from FileLoaderManager pass through
 * updateFileList. That method either fills the list or switches to an empty-data or no-permission
 * layout, depending on the result and on storage permission. A non-empty list may get an ad row at
 * index 1. Tapping a file stores it in the parent-scoped view model and shows an interstitial. The
 * viewer opens only when that placement's dismiss event arrives. Subclasses supply applyFilter,
 * which runs only when the filtered list is empty.
 */
package app.filemanager

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnetra.base.BaseApp
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.FragmentFilesBinding
import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.elnetra.featuremain.ui.main.MainViewModel
import com.elnetra.featuremain.ui.main.OpenPdfViewerAction
import app.screen2.FragmentInjector
import app.screen2.AdSource
import app.screen2.FragmentArgumentDelegate2
import app.filesort.FileLoaderManager
import billing.BillingManager
import app.screen.BaseEventViewModel
import app.filemanager.FileListViewModel
import app.ads.AdLoaded
import com.elnetra.featuremain.constant.TypePdfItem
import views.hide
import views.show
import views.setInvisibleIf
import views.setOnClick
import app.util.autoCleared
import lifecycle.FragmentBindingDelegate
import app.lifecycle.collectWithLifecycle
import app.lifecycle.collectLatestWithLifecycle
import app.clicks.DebouncedClick

import java.util.Calendar
import javax.inject.Inject
import app.permission.mStoragePermitted

abstract class FilesFragment : FragmentInjector(R.layout.fragment_files) {

    /**
     * Called only from the empty branch of updateFileList, with the same sortBy that produced the
     * empty result.
     */
    abstract fun applyFilter(sortBy: Int)
    @Inject lateinit var fileLoaderManager: FileLoaderManager
    @Inject lateinit var billingManager: BillingManager
    /**
     * Read from fragment arguments; it drives the FileType, screenId and every ad call on this
     * page.
     */
    private var pagePosition: Int by FragmentArgumentDelegate2()

    /**
     * Lazy, so the FileType is fixed on first access and needs pagePosition to be set by then.
     */
    val fileRepository: FileType by lazy { FileType.fromPosition(pagePosition) }

    var pdfFileAdapter: PdfFileAdapter by autoCleared()

    private fun updateFileList(sortBy: Int, files: ArrayList<PdfFile>) {
        // The input is copied before filtering. sortBy 2 sets the first flag and sortBy 1 sets the
        // second; any other value passes both as false. For example, sortBy 1 gives (copy, false,
        // true).
        val pdfFiles = fileRepository.filter(
            ArrayList(files),
            sortBy == 2,
            sortBy == 1
        )

        val isPermissionGranted = requireContext().mStoragePermitted()

        if (pdfFiles.isEmpty()) {
            // The empty list is still submitted so rows from an earlier non-empty result are
            // cleared.
            pdfFileAdapter.submitList(pdfFiles.toMutableList())

            binding.refreshLayout.hide()
            binding.layoutPermissionRequired.hide()

            applyFilter(sortBy)

            // With permission the plain empty-data layout shows; without it the combined
            // no-permission-and-no-file layout shows instead.
            if (isPermissionGranted) {
                binding.layoutNoPermissionAndNoFile.hide()
                binding.layoutEmptyData.show()
            } else {
                binding.layoutNoPermissionAndNoFile.show()
                binding.layoutEmptyData.hide()
            }

        } else {
            binding.refreshLayout.show()
            binding.layoutNoPermissionAndNoFile.hide()
            binding.layoutEmptyData.hide()

            binding.layoutPermissionRequired.setInvisibleIf(isPermissionGranted)

            // Set when a new ad placeholder was created without a loaded ad
            var anyOpenAdded = false
            // The ad row is inserted only when shouldBlockAd returns false for this page's
            // placement.
            val openAdEnabled = adManager.shouldBlockAd(fileRepository.adPlacement())
            if (!openAdEnabled) {
                // An existing EmptyAd row is reused, so repeated updates keep one ad row.
                // Otherwise a new PdfFile is built with the current time string as both
                // constructor arguments.
                val openAdItem = pdfFileAdapter.currentList.find {
                    it.viewState == TypePdfItem.EmptyAd
                } ?: PdfFile(
                    Calendar.getInstance().timeInMillis.toString(),
                    Calendar.getInstance().timeInMillis.toString()
                ).apply {
                    viewState = TypePdfItem.EmptyAd
                    category = adManager.createAdView(
                        pagePosition,
                        fileRepository.adPlacement()
                    )
                    // A reused row never sets the flag; only a new row whose category is not
                    // AdLoaded does.
                    if (category !is AdLoaded) {
                        anyOpenAdded = true
                    }
                }
                // Index 1 is valid because this branch has at least one file; [A, B, C] becomes
                // [A, ad, B, C].
                pdfFiles.add(1, openAdItem)
            }

            if (anyOpenAdded) {
                // An inline ad is requested only when a fresh placeholder without a loaded ad was
                // just created.
                adManager.loadInlineAd(requireActivity(), fileRepository.adPlacement(), true, pagePosition)
            }


            // After the diff is applied, every row in the new list is rebound, including rows the
            // diff callback judged unchanged.
            pdfFileAdapter.submitList(pdfFiles.toMutableList()) {
                pdfFileAdapter.notifyItemRangeChanged(0, pdfFiles.size)
            }
        }
    }

    open fun applyThemeIcons() {
        binding.ivEmptyDataPermission.setImageResource(fileRepository.emptyIconRes())
        // The permission and browse icons follow the FileType only when isVersion2 is false.
        if (!BaseApp.isVersion2) {
            binding.ivPermissionRequired.setImageResource(fileRepository.iconRes())
            binding.ivBrowseFile.setImageResource(fileRepository.iconRes())
        }
    }

    override val screenId: Int get() {
        return pagePosition
    }

    override val screenArgs: AdSource get() = fileRepository.fileType

    override fun isBackCallbackEnabled(): Boolean
        = false

    override val screenViewModel: BaseEventViewModel
        get() = permissionViewModel

    override fun observeViewModel() {
        super.observeViewModel()

        // Each appOpenResume emission rebinds every row.
        collectWithLifecycle(adManager.appOpenResume, Lifecycle.State.CREATED) {
            pdfFileAdapter.notifyDataSetChanged()
        }

        // Collectors tied to RESUMED run only while this page is resumed, so only the visible page
        // scrolls, reloads or opens the viewer.
        collectWithLifecycle(permissionViewModel.event, Lifecycle.State.RESUMED) {
            binding.rvFiles.scrollToPosition(0)
        }

        // A newer file list cancels handling of the previous one, and the current sortBy is read
        // from the shared view model.
        collectLatestWithLifecycle(fileLoaderManager.sortedFiles, Lifecycle.State.RESUMED) { files ->
            updateFileList(permissionViewModel.sortBy, ArrayList(files))
        }

        // Only a non-null computerFile triggers an inline ad load.
        collectWithLifecycle(fileLoaderManager.computerFile, Lifecycle.State.CREATED) {
            if (it != null) {
                adManager.loadInlineAd(requireActivity(), fileRepository.adPlacement(), true, pagePosition)
            }
        }

        // Any operation emission stops the pull-to-refresh spinner that the refresh listener
        // started.
        collectWithLifecycle(fileLoaderManager.operation, Lifecycle.State.CREATED) {
            binding.refreshLayout.isRefreshing = false
        }

        collectLatestWithLifecycle(mainViewModel.updateTheme, Lifecycle.State.CREATED) {
            applyThemeIcons()
        }

        // A change of billing user rebinds every row.
        collectWithLifecycle(billingManager.user, Lifecycle.State.CREATED) {
            pdfFileAdapter.notifyDataSetChanged()
        }

        // The picked document opens once the ad asked for before its viewer is over.
        collectWithLifecycle(adManager.dismissEvents, Lifecycle.State.RESUMED) { place ->
            val file = permissionViewModel.selectedFile
            // selectedFile is cleared before the event is sent, so a later dismissal of the same
            // placement does not open the file again.
            if (place == "open_view_pdf" && file != null) {
                permissionViewModel.selectedFile = null
                mainViewModel.sendEvent(OpenPdfViewerAction(file))
            }
        }
    }

    override fun setupViews() {
        val mPdfFileAdapter = DefaultPdfFragment(
            stateHolder,
            lifecycleScope,
            fileLoaderManager
        ).apply {
            setHasStableIds(true)
            val activity = requireActivity()
            val viewModel = permissionViewModel
            val ads = adManager
            // The activity, view model and ad manager are captured in locals when the adapter is
            // built, and the click lambda uses those.
            onItemClickOpen = { pdfFile ->
                viewModel.selectedFile = pdfFile
                ads.showInterstitial(activity, "open_view_pdf", waitTillAdDisplayed = true)
            }
        }
        mPdfFileAdapter.pendingJob = {
            mainViewModel.shareFile(it)
        }
        mPdfFileAdapter.onItemClick = {
            mainViewModel.updateSelection(it)
        }
        mPdfFileAdapter.onSelectionChanged = {
            mainViewModel.onSelectionModeChanged(it)
        }
        pdfFileAdapter = mPdfFileAdapter
        binding.apply {
            rvFiles.apply {
                setHasFixedSize(true)
                adapter = pdfFileAdapter
                layoutManager = LinearLayoutManager(requireContext())
                itemAnimator = null
            }

            layoutBrowseFiles.setOnClick {
                mainViewModel.openFilePicker()
            }

            // All three permission views share one listener built with the value 0.
            DebouncedClick.of(layoutPermissionRequired).onClick(FragmentClickListener(this@FilesFragment, 0))

            DebouncedClick.of(tvGoToSet).onClick(FragmentClickListener(this@FilesFragment, 0))

            DebouncedClick.of(tvGoToSetting).onClick(FragmentClickListener(this@FilesFragment, 0))


            // A refresh marks scanning as active, updates the folder list and reloads files. The
            // spinner stops when fileLoaderManager.operation emits.
            refreshLayout.setOnRefreshListener {
                mainViewModel.scanningState.value = true
                mainViewModel.updateListFolder()
                fileLoaderManager.loadFile(false, isS2 = BaseApp.isVersion2)
            }

        }
    }

    override fun applyInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // All insets are consumed here, so none reach this fragment's child views.
        return WindowInsetsCompat.CONSUMED
    }

    override fun onPreLoad() {
        // The ad is prepared for this page's placement with back set to false.
        adManager.prepareAd(
            requireActivity(),
            fileRepository.adPlacement(),
            back = false,
            pagePosition
        )
    }

    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Scoped to the parent fragment, so sibling pages share sortBy, selectedFile and its event
     * stream.
     */
    private val permissionViewModel by viewModels<FileListViewModel>(ownerProducer = {
        requireParentFragment()
    })

    private val filesViewModel: FileListViewModel by viewModels()

    /**
     * Binds to the fragment's existing view, so binding is usable only after the view has been
     * created.
     */
    override val binding: FragmentFilesBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentFilesBinding.bind(fragment.requireView())
    }

    companion object
}
