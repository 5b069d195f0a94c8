/*
 * Runs a scan-edit screen that shows the activity-scoped scanner images page by page in a pager
 * and renders filters over them. Filters come from a horizontal list or from a brightness/contrast
 * panel, and both paths merge into one filter group that is handed whole to the edit view model.
 * Each new image list rebuilds the pager through the coroutine extension, and any preview-state
 * emission stops the scanning animation. A folder emitted by the edit view model is forwarded as
 * an event to open the preview, and back asks for confirmation before the screen is popped.
 */
package solverex

import app.screen2.AdSource
import extensions.logEvent
import app.screen.BaseEventViewModel
import android.view.View
import android.widget.SeekBar
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.autoCleared
import app.screen.UiResourceSuccess
import com.dorvetor.nortarex.model.FilterGroup
import com.dorvetor.nortarex.model.FilterSample
import com.dorvetor.nortarex.model.FilterType
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.FragmentScanEditBinding
import com.elnetra.featuremain.ui.scanner.ScannerViewModel
import app.filemanager.dialog.ConfirmActionDialog
import dagger.hilt.android.AndroidEntryPoint
import filters.FilterProvider
import app.lifecycle.collectWithLifecycle
import app.lifecycle.collectLatestWithLifecycle
import androidx.viewpager2.widget.ViewPager2
import lifecycle.FragmentBindingDelegate
import scanner.host.OpenScanPreviewEvent
import scanner.host.ScannerHostViewModel
import views.onSingleClick
import views.show

@AndroidEntryPoint(BaseBindingFragment::class)
class SolveRexFragment :
    Hilt_SolveRexFragment<FragmentScanEditBinding>(R.layout.fragment_scan_edit, 0) {

    override val binding by FragmentBindingDelegate(SolveRexBindingFactory())

    val editViewModel by viewModels<ScanViewModel>()
    /**
     * Scoped to the parent fragment, so this screen shares the instance that its host owns instead
     * of creating its own.
     */
    override val viewModel: BaseEventViewModel by viewModels<ScannerHostViewModel>(ownerProducer = { requireParentFragment() })
    private val sharedViewModel by activityViewModels<ScannerViewModel>()
    private val scanImageViewModel by activityViewModels<ScannerViewModel>()
    override val screenType: AdSource = AdSource.SolveRex

    var filterAdapter: FilterAdapter by autoCleared()
    var scanImagePagerAdapter: ImagePagerAdapter by autoCleared()

    private var filterList: MutableList<FilterSample> = mutableListOf()
    /**
     * Lives with the fragment instance rather than its view, so progress carries over between
     * openings of the adjust panel; tempProgress holds the value from the last opening for the
     * close path.
     */
    private val brightness = FilterSample(
        "Brightness",
        FilterType.BRIGHTNESS,
    ).apply {
        resetDefaultProgress()
        resetFunctionType()
    }
    private val contrast = FilterSample(
        "Contrast",
        FilterType.CONTRAST,
    ).apply {
        resetDefaultProgress()
        resetFunctionType()
    }
    /**
     * One group collects every applied sample: list taps, panel changes and the default filter all
     * write into it, and the whole group is sent on each render rather than only the changed
     * sample.
     */
    val filterGroup by lazy { FilterGroup() }

    // Shows the blocking overlay while a filter is being rendered
    val loadingCallback: ((Boolean) -> Unit)? by lazy {
        { isLoading: Boolean ->
            binding.blockingOverlayView.isVisible = isLoading
        }
    }

    override fun initData() {}

    override fun setupViews() {
        initAdapter()
        initView()
    }

    override fun onDestroyView() {
        // Pages are cleared when the screen is removed, so an edit left by back or discard does not
        // carry its images into the next scan.
        if (isRemoving) {
            scanImageViewModel.setImages(arrayListOf())
        }
        super.onDestroyView()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Keeps the indicator in step with swipes as well as with the arrow buttons.
        binding.vpImage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = updatePageIndicator()
        })
        // collectLatest lets a newer list replace handling of the previous one, and the pager is
        // rebuilt from the view model's current images; the emitted value is not read.
        collectLatestWithLifecycle(scanImageViewModel.images, Lifecycle.State.CREATED) {
            SolveRexStartCoroutine(scanImageViewModel.getCurrentImages())
        }
        // Ends the animation started in the coroutine on any emission; the emitted value itself is
        // not read.
        collectWithLifecycle(editViewModel.previewState, Lifecycle.State.CREATED) {
            binding.runningScanView.animator?.cancel()
            binding.runningScanView.isVisible = false
            updatePageIndicator()
        }
        // The saved folder goes on to the preview.
        collectWithLifecycle(editViewModel.scanFolderChannel, Lifecycle.State.CREATED) { folder ->
            sendEvent(OpenScanPreviewEvent(folder))
        }
    }

    override fun onBackPressed() {
        val dialog = ConfirmActionDialog.newInstance(
            R.string.scan_edit_confirm_discard,
            R.string.scan_edit_confirm_discard_message,
            // ConfirmActionDialog takes the negative (stay) before the positive (discard)
            R.string.scan_continue_editing,
            R.string.all_discard,
        )
        // Popping this screen off the parent's back stack makes isRemoving true in onDestroyView,
        // so the pages are cleared as well.
        dialog.onConfirm = {
            dialog.dismiss()
            parentFragmentManager.popBackStack()
        }
        dialog.show(childFragmentManager, null)
    }

    private fun initAdapter() {
        filterAdapter = FilterAdapter(
            appExecutors = appExecutors,
            context = requireContext(),
        ).apply {
            // The tapped sample is merged into the shared group and the whole group is
            // re-rendered; the first lambda argument is ignored.
            selectionListener = { _, it ->
                addFilters(it)
            }
        }

        binding.rvFilter.apply {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false,
            )
            setHasFixedSize(true)
            adapter = this@SolveRexFragment.filterAdapter
        }
    }

    /**
     * Builds a one-based "page of total" label, and any non-success image state counts as zero
     * pages. Example: item 0 of 3 images gives 1 of 3, with previous disabled and next enabled;
     * with 0 images it gives 1 of 0 and both arrows are disabled.
     */
    fun updatePageIndicator() {
        binding.run {
            val state = scanImageViewModel.images.value
            val images = if (state is UiResourceSuccess<*>) state.data as List<*> else ArrayList<Any>()
            val scanPagesTotal = images.size
            val scanPagesIndex = vpImage.currentItem + 1
            tvPageIndex.text = getString(R.string.scan_page_format, scanPagesIndex, scanPagesTotal)

            ivPreviousPage.isEnabled = scanPagesIndex > 1
            ivNextPage.isEnabled = scanPagesIndex < scanPagesTotal
        }
    }

    private fun initView() {
        filterAdapter.submitList(
            FilterProvider.getScanFilters(requireContext()),
        )
        binding.run {
            ivBack.setOnClickListener { onBackPressed() }
            // Stepping has no bounds check of its own; it relies on updatePageIndicator disabling
            // the arrow at either end.
            ivPreviousPage.setOnClickListener {
                vpImage.currentItem = vpImage.currentItem - 1
            }
            ivNextPage.setOnClickListener {
                vpImage.currentItem = vpImage.currentItem + 1
            }
            layoutRotate.setOnClickListener {
                // Rotation targets the page currently shown in the pager.
                scanImageViewModel.rotateImage(vpImage.currentItem)
            }
            layoutAdjust.setOnClickListener { showAdjustLayout() }
            // Closing without applying restores brightness and contrast to the values held when
            // the panel opened, then re-applies them.
            ivCloseAdjust.setOnClickListener {
                optionAdjust.isVisible = false
                brightness.updateProgress(brightness.tempProgress)
                contrast.updateProgress(contrast.tempProgress)
                // The seek bar takes the restored value of whichever tab is selected.
                seekBarAdjust.progress = if (layoutAdjustBrightness.isSelected) brightness.progress else contrast.progress
                addFilters(brightness, contrast)
            }
            tvApplyAdjust.setOnClickListener {
                optionAdjust.isVisible = false
                // Apply keeps the values already rendered on release and only asks the view model
                // to save the group; no revert happens.
                editViewModel.saveAdjust(filterGroup)
            }
            layoutAdjustBrightness.setOnClickListener {
                layoutAdjustBrightness.isSelected = true
                layoutAdjustContrast.isSelected = false
                seekBarAdjust.progress = brightness.progress
            }
            layoutAdjustContrast.setOnClickListener {
                layoutAdjustBrightness.isSelected = false
                layoutAdjustContrast.isSelected = true
                seekBarAdjust.progress = contrast.progress
            }
            // Progress changes only update the label, and the filter is applied on release, so
            // rendering happens once per drag instead of once per step.
            seekBarAdjust.setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        tvAdjustProgress.text = progress.toString()
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        val progress = seekBarAdjust.progress
                        if (layoutAdjustBrightness.isSelected) {
                            brightness.updateProgress(progress)
                        } else {
                            contrast.updateProgress(progress)
                        }
                        // Both samples are re-applied so the group holds the current pair
                        // whichever one moved; the release also enables Apply, which each opening
                        // of the panel disables again.
                        addFilters(brightness, contrast)
                        tvApplyAdjust.isEnabled = true
                    }
                },
            )
            tvNext.onSingleClick {
                editViewModel.saveImages(requireActivity())
            }
        }
        // Brightness starts as the seek bar's target so that one of the two tabs is always
        // selected.
        binding.layoutAdjustBrightness.isSelected = true
        binding.tvApplyAdjust.isEnabled = false
    }

    /**
     * Opens the panel with Apply disabled and snapshots both progresses into tempProgress, which
     * the close button restores if the panel is dismissed without applying.
     */
    fun showAdjustLayout() {
        binding.tvApplyAdjust.isEnabled = false
        binding.optionAdjust.show()
        binding.tvAdjustProgress.text = if (binding.layoutAdjustBrightness.isSelected) {
            brightness.progress.toString()
        } else {
            contrast.progress.toString()
        }
        brightness.updateTempProgress(brightness.progress)
        contrast.updateTempProgress(contrast.progress)
    }

    /**
     * Returning CONSUMED stops the insets from being passed on to child views.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        WindowInsetsCompat.CONSUMED

    fun logBackEvent() {
        logEvent(requireActivity(), "back_in_image_to_pdf")
    }

    companion object

    /**
     * Merges the samples into the group in argument order and then renders the whole group with
     * the overlay callback; with no arguments it still re-renders the unchanged group.
     */
    fun addFilters(vararg filters: FilterSample) {
        filterGroup.apply {
            filters.asList().forEach {
                applySample(it)
            }
        }
        editViewModel.applyFilter(filterGroup, loadingCallback)
    }

    /**
     * Binds to the fragment's existing view, so it works only once that view exists; requireView
     * throws before that.
     */
    class SolveRexBindingFactory : (Fragment) -> FragmentScanEditBinding {
        override fun invoke(fragment: Fragment): FragmentScanEditBinding =
            FragmentScanEditBinding.bind(fragment.requireView())
    }
}
