/*
 * Shows the scanned pages of one scan folder in a list and lets the user add, sort, delete and
 * export pages and remove the watermark. Pages come from the activity-shared scanner view model;
 * each list goes into the adapter, and whether it is empty goes to the preview view model, whose
 * live data then drive the empty state, the header actions and select mode. Selection lives in the
 * adapter's selectedItems, and each change rebinds rows with a named payload. Export results and
 * UI events leave as events, the latter to the scanner host's view model in the parent fragment.
 * observeViewModel uses the adapter that setupViews creates, so setupViews has to run first.
 */
package app.scanpreview

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import app.filemanager.dialog.ConfirmActionDialog
import app.prilano.PrilaNoBottomSheet
import app.screen2.AdSource
import app.screen2.FragmentArgumentDelegate2
import billing.BillingManager
import app.clicks.DebouncedClick
import com.artifex.mupdfdemo.utils.value
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.FragmentScanPreviewBinding
import com.elnetra.featuremain.filemanager.domain.scanfolder.ScanFolder
import com.elnetra.featuremain.ui.scanner.ScannerViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.util.autoCleared
import views.onSingleClick
import views.setInvisibleIf
import views.setVisibleIf
import extensions.logEvent
import javax.inject.Inject
import lifecycle.FragmentBindingDelegate
import app.lifecycle.collectSharedWithLifecycle
import app.lifecycle.collectWithLifecycle
import app.lifecycle.observeWithLifecycle
import app.pdf.CompleteSingleState
import app.remoteconfig.AdConfigProvider
import functional.OneArgFunction
import lanrevik.ui.ConvertingProgressFragment
import scanner.host.OpenPdfEvent
import scanner.host.ScannerHostEvent
import scanner.host.ScannerHostViewModel
import solverex.ExportQuality
import solverex.BaseBindingFragment
import lanrevik.ui.ExportBottomSheet
import scanner.host.AddPageEvent
import scanner.host.ScanHostViewModel
import views.setOnClick

@AndroidEntryPoint(BaseBindingFragment::class)
class ScanPreviewFragment :
    Hilt_ScanPreviewFragment<FragmentScanPreviewBinding>(R.layout.fragment_scan_preview, 1) {

    /**
     * The binder calls requireView, so the binding can only be built while the fragment has a
     * view.
     */
    override val binding: FragmentScanPreviewBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentScanPreviewBinding.bind(fragment.requireView())
    }

    override val viewModel: ScanHostViewModel by run {
        // The owner is the fragment itself, so this view model lives in the fragment's store; NONE
        // means the lazy must only be touched from one thread.
        val owner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        ViewModelLazy(
            ScanHostViewModel::class,
            { owner.value.viewModelStore },
            ViewModelFactoryProvider(this, owner, 1),
            OwnerCreationExtras(owner)
        )
    }

    override val screenType: AdSource = AdSource.ScanPreview
    val previewViewModel: ScanHostViewModel by run {
        // ActivityProvider with kind 3 returns the fragment, so this uses the same store and class
        // as viewModel: whichever property is read first creates the instance and the other
        // receives it.
        val owner = lazy(LazyThreadSafetyMode.NONE) {
            ActivityProvider(this, 3).invoke() as ViewModelStoreOwner
        }
        ViewModelLazy(
            ScanHostViewModel::class,
            { owner.value.viewModelStore },
            ViewModelFactoryProvider(this, owner, 0),
            StateCreationExtras(owner)
        )
    }

    // The scanner view model is shared with the hosting activity
    @Suppress("UNCHECKED_CAST")
    private val scannerVM: ScannerViewModel by ViewModelLazy(
        ScannerViewModel::class,
        ActivityProvider(this, 0) as () -> ViewModelStore,
        ActivityProvider(this, 2) as () -> ViewModelProvider.Factory,
        ActivityProvider(this, 1) as () -> CreationExtras
    )

    /**
     * Folder whose pages are previewed; observeViewModel requests its preview data and addPage
     * targets it.
     */
    var scanFolder: ScanFolder by FragmentArgumentDelegate2()

    /**
     * Created in setupViews; every selection and watermark change below goes through this adapter.
     */
    var scanPreviewAdapter: ScanPreviewAdapter by autoCleared()

    @Inject
    lateinit var billingManager: BillingManager
    fun navigateBackToPdf() {
        adConfig.showInterstitial(requireActivity(), "back_in_image_to_pdf")
    }
    /**
     * The most recently shown sheet, kept so showBottomSheet can dismiss a visible one before
     * opening another.
     */
    private var bottomSheet: PrilaNoBottomSheet? = null
    fun removeWatermark() {
        // The sheet appears only when the user is neither premium nor covered by the remote
        // freeRemoveWatermark flag; the cast throws if configProvider is not an AdConfigProvider.
        if (!appPreferences.isPremium() && !(configProvider as AdConfigProvider).getAppRawConfig().freeRemoveWatermark) {
            showBottomSheet(false)
        } else {
            with(scanPreviewAdapter) {
                removeWatermark = true
                // Rebinds every row with the watermark payload so the adapter's partial-bind path
                // can react; with an empty list the count is 0 and nothing rebinds.
                notifyItemRangeChanged(
                    0,
                    currentList.size,
                    "PAYLOAD_REMOVE_WATERMARK"
                )
            }
        }
    }
    /**
     * Holds the isShowPro argument of the last showBottomSheet call.
     */
    var closeAfterDismiss = false

    override fun setupViews() {
        scanPreviewAdapter = ScanPreviewAdapter(appExecutors, requireContext()).apply {
            // Each item click re-evaluates the delete action from the current selection, e.g.
            // deselecting the last page disables it.
            onItemClick = OneArgFunction {
                setActionsEnabled(selectedItems.isNotEmpty())
            }
            // Selection changes are passed to PreviewActionTask with kind 4.
            onSelectChange = PreviewActionTask(this@ScanPreviewFragment, 4)
        }
        binding.rvPreview.apply {
            layoutManager = LinearLayoutManager(context)
            // Tells RecyclerView that adapter changes don't change the list's own size, so it can
            // skip re-measuring on updates.
            setHasFixedSize(true)
            adapter = scanPreviewAdapter
        }

        with(binding) {
            ivBack.setOnClickListener {
                onBackPressed()
            }

            layoutRemoveWatermark.setOnClickListener {
                removeWatermark()
            }

            layoutAddPage.onSingleClick {
                addPage()
            }

            DebouncedClick.of(tvEmptyAddPages).onClick {
                addPage()
            }

            layoutSort.setOnClickListener {
                sendEvent(ScannerHostEvent.ScanSort)
            }

            // This only enters select mode; the delete itself runs from groupDeleteAction.
            layoutDelete.setOnClickListener {
                updateSelectMode(true)
            }

            ivCloseDelete.setOnClickListener {
                updateSelectMode(false)
            }

            groupDeleteAction.setOnClick {
                PreviewActionTask(this@ScanPreviewFragment, 1).invoke()
            }

            ivSelectAll.setOnClickListener {
                // Toggles first, then selects every page or none by the new state, so select all
                // and clear all share one path.
                ivSelectAll.isSelected = ivSelectAll.isSelected.not()
                scanPreviewAdapter.selectedItems.clear()
                if (ivSelectAll.isSelected) scanPreviewAdapter.selectedItems.addAll(scanPreviewAdapter.currentList)
                setActionsEnabled(ivSelectAll.isSelected)
                // Rebinds every row with the select-state payload so each row's checkmark follows
                // the new selection.
                scanPreviewAdapter.notifyItemRangeChanged(
                    0,
                    scanPreviewAdapter.currentList.size, "PAYLOAD_UPDATE_SELECT_STATE"
                )
            }

            tvExport.onSingleClick {
                showFilterDialog()
            }
        }
        // Starts with delete disabled because nothing is selected yet.
        setActionsEnabled(false)
    }

    /**
     * Swaps the header and action groups between browse and delete modes and tells every row which
     * mode it is in.
     */
    fun updateSelectMode(isSelectMode: Boolean) {
        with(binding) {
            groupMainAction.setVisibleIf(isSelectMode.not())
            groupDeleteAction.setVisibleIf(isSelectMode)
            layoutHeader.setInvisibleIf(isSelectMode)
            layoutHeaderDelete.setVisibleIf(isSelectMode)
        }
        with(scanPreviewAdapter) {
            selectMode = isSelectMode
            // On leaving, the selection is cleared first, so the state payload rebinds rows as
            // unselected before the exit payload removes the selection UI.
            if (isSelectMode.not()) {
                selectedItems.clear()
                notifyItemRangeChanged(
                    0,
                    currentList.size, "PAYLOAD_UPDATE_SELECT_STATE"
                )
                notifyItemRangeChanged(
                    0,
                    currentList.size, "PAYLOAD_EXIT_SELECT_MODE"
                )
            } else {
                notifyItemRangeChanged(
                    0,
                    currentList.size, "PAYLOAD_ENTER_SELECT_MODE"
                )
            }
        }
        // Each mode switch resets select-all and disables delete, so a mode begins with delete
        // disabled until a selection change enables it.
        binding.ivSelectAll.isSelected = false
        setActionsEnabled(false)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Requests preview data for scanFolder; the pages observed just below come from the same
        // scanner view model.
        scannerVM.getScanPreviewData(scanFolder)
        observeWithLifecycle(scannerVM.previewPagesLiveData, Lifecycle.State.CREATED) {
            // Each page list replaces the adapter's contents, and its emptiness is reported back
            // so the hasAnyPage observer can react.
            scanPreviewAdapter.submitList(it)
            previewViewModel.setHasAnyPage(it.isNotEmpty())
        }
        observeWithLifecycle(previewViewModel.hasAnyPageLiveData, Lifecycle.State.CREATED) {
            // Shows the empty placeholder when there are no pages and drops out of select mode on
            // each emission, e.g. after a deletion empties the list.
            binding.layoutEmptyPages.setVisibleIf(!it)
            updateSelectMode(false)
        }
        observeWithLifecycle(previewViewModel.isShowProgressDeleteLiveData, Lifecycle.State.CREATED) {
            with(binding) {
                // The flag switches the header between the delete entry (true) and remove
                // watermark (false).
                layoutDelete.setVisibleIf(it)
                layoutRemoveWatermark.setVisibleIf(!it)
            }
        }
        observeWithLifecycle(previewViewModel.deleteCountLiveData, Lifecycle.State.CREATED) {
            // Checks select-all only when the count equals the page count: 3 of 3 checks it, 2 of
            // 3 clears it, and with no pages a count of 0 also checks it.
            binding.ivSelectAll.isSelected = it == scanPreviewAdapter.currentList.size
        }
        observeWithLifecycle(previewViewModel.isHasSelectLiveData, Lifecycle.State.CREATED) {
            setActionsEnabled(it)
        }
        observeWithLifecycle(viewModel.errorLiveData, Lifecycle.State.CREATED) {
            // After an error, the add-pages and back buttons are enabled again.
            binding.tvEmptyAddPages.isEnabled = true
            binding.ivBack.isEnabled = true
        }
        collectWithLifecycle(billingManager.purchaseFlow, Lifecycle.State.CREATED) {
            if (it) {
                // A completed purchase re-runs removeWatermark, which checks premium status again
                // before choosing between the sheet and the adapter path.
                removeWatermark()
            }
        }
        collectSharedWithLifecycle(billingManager.subscriptionPurchased, Lifecycle.State.CREATED) {
            if (it) {
                // Same handling for a purchased subscription.
                removeWatermark()
            }
        }
        // The export sheet hands its quality on through the scanner view model (ScannerItemEmitter):
        // the pages leave in the order shown, under the progress sheet, and the written PDF opens
        // the success screen (the export kinds 6 and 7 of ResultHandler, which stays out).
        collectSharedWithLifecycle(scannerVM.events, Lifecycle.State.CREATED) {
            if (it is ExportQuality) {
                ConvertingProgressFragment().show(childFragmentManager, null)
                viewModel.execute(requireContext(), scanPreviewAdapter.currentList, it)
            }
        }
        collectSharedWithLifecycle(viewModel.exportState, Lifecycle.State.CREATED) {
            // Only a completed single export opens the PDF; other export states are ignored here.
            if (it is CompleteSingleState) sendEvent(OpenPdfEvent(it.pdfFile))
        }
        // This screen's events go to the scanner host, which shows the screen each names.
        collectWithLifecycle(viewModel.uiEvents, Lifecycle.State.CREATED) {
            // The host view model is looked up from the parent fragment on each event, so this
            // fragment must sit inside one; requireParentFragment throws otherwise.
            ViewModelProvider(requireParentFragment())[ScannerHostViewModel::class.java].sendEvent(it)
        }
    }

    private var isEditing: Boolean = false

    fun onPreviewDisposed() {}

    fun addPage() {
        // Logs the tap, clears the scanner's image list and prepares the folder before asking the
        // host to open the add-page flow, so the new flow starts from an empty image list.
        analyticsManager.logEvent("scan_preview_add_page")
        scannerVM.setImages(ArrayList())
        scannerVM.prepareAddPage(scanFolder)
        sendEvent(AddPageEvent(scanFolder))
    }

    fun showFilterDialog() {
        // The sheet opens with the adapter's current watermark flag, and its export choice is
        // handed to PreviewActionTask with kind 5.
        with(ExportBottomSheet.newInstance(scanPreviewAdapter.removeWatermark)) {
            onExportCallback = PreviewActionTask(this@ScanPreviewFragment, 5)
            show(this@ScanPreviewFragment.childFragmentManager, "javaClass")
        }
    }

    /**
     * Switches the delete text, icon and action group together so they always show the same state.
     */
    fun setActionsEnabled(isEnabled: Boolean) {
        with(binding) {
            tvDelete.isEnabled = isEnabled
            ivDelete.isEnabled = isEnabled
            groupDeleteAction.isEnabled = isEnabled
        }
    }

    fun showBottomSheet(isShowPro: Boolean) {
        // Records isShowPro first, then dismisses an earlier sheet that is still visible and
        // attached so two sheets are never stacked.
        closeAfterDismiss = isShowPro
        if (bottomSheet?.isVisible.value() && bottomSheet?.isAdded.value()) {
            bottomSheet?.dismiss()
        }
        bottomSheet = PrilaNoBottomSheet.newInstance().apply {
            // Dismissing the new sheet runs PreviewActionTask with kind 6.
            onDismissCallback = PreviewActionTask(this@ScanPreviewFragment, 6)
        }
        bottomSheet?.show(childFragmentManager, "javaClass")
    }

    override fun onBackPressed() {
        // Back never pops directly: it shows a discard confirmation, and only the dialog's
        // onCancel callback dismisses it and pops this fragment off the parent back stack.
        ConfirmActionDialog.newInstance(
            R.string.scan_edit_confirm_discard,
            R.string.scan_edit_confirm_discard_message,
            R.string.all_discard,
            R.string.scan_continue_editing
        ).apply {
            onCancel = {
                dismiss()
                this@ScanPreviewFragment.parentFragmentManager.popBackStack()
            }
        }.show(childFragmentManager, null)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Returning CONSUMED stops these insets from being passed on to child views.
        return WindowInsetsCompat.CONSUMED
    }

    companion object
}
