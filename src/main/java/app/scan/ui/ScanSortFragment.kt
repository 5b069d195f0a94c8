package app.scan.ui

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import app.util.autoCleared
import app.events.ScreenEventViewModel
import app.flow.observeState
import app.flow.observeStatus
import app.screen.BaseEventViewModel
import app.screen2.AdSource
import app.view.click
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.FragmentScanSortBinding
import com.elnetra.featuremain.ui.scanner.ScannerViewModel
import imagetopdf2.ItemTouchCallback
import lifecycle.FragmentBindingDelegate
import solverex.BaseBindingFragment

class ScanSortFragment : BaseBindingFragment<FragmentScanSortBinding>(R.layout.fragment_scan_sort) {
    override val binding: FragmentScanSortBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentScanSortBinding.bind(fragment.requireView())
    }

    private val screenViewModel: ScreenEventViewModel by viewModels()

    override fun getViewModel(): BaseEventViewModel = screenViewModel

    private val scannerViewModel: ScannerViewModel by activityViewModels()

    private val sortViewModel by viewModels<ScanSortViewModel>()

    override fun getScreenType(): AdSource = AdSource.ScanSort

    private var scanSortAdapter: ScanSortAdapter by autoCleared()

    override fun initObservers() {
        super.initObservers()
        // Observed from CREATED so the list still loads while the fragment is not yet started.
        observeStatus(scannerViewModel.status, Lifecycle.State.CREATED) { status ->
            if (status == ScanModel.Status.NONE) return@observeStatus
            when (status) {
                ScanModel.Status.SCANNED -> {
                    scanSortAdapter.submitList(scannerViewModel.imagePages)
                }
                else -> {}
            }
        }
        observeState(sortViewModel.state, Lifecycle.State.CREATED) {
            // Runs on each emission from sort(): leaving the screen only after the repository
            // update has finished, so the previous screen reads the saved order.
            findNavController().popBackStack()
        }
    }

    override fun setupRecyclerView() {
        scanSortAdapter = ScanSortAdapter(appExecutors, requireContext()).apply {
            // The adapter calls this after the user moves an item, so Done stays disabled until
            // the order has actually changed.
            listener = {
                binding.tvDone.isEnabled = true
            }
        }
        binding.rvImage.apply {
            layoutManager = GridLayoutManager(context, 3)
            setHasFixedSize(true)
            adapter = scanSortAdapter
            // The callback reorders the adapter's own list, which is why Done sends currentList
            // rather than the view model's pages.
            ItemTouchHelper(ItemTouchCallback(scanSortAdapter, false)).attachToRecyclerView(this)
        }
        binding.layoutHeader.onIconLeftClicked = {
            onBackPress()
        }
        binding.tvDone.click {
            // Sends the list in its current on-screen order; navigation happens only once the
            // state flow emits.
            sortViewModel.sort(scanSortAdapter.currentList)
        }
        // Starts disabled so an untouched order is never saved.
        binding.tvDone.isEnabled = false
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Returns CONSUMED so the insets are not passed further down the view tree.
        return WindowInsetsCompat.CONSUMED
    }

    override fun initData() {
    }
}
