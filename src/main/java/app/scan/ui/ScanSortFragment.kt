/*
 * Shows scanned pages in a three-column grid and lets the user rearrange them through an
 * ItemTouchHelper, then saves the new order when Done is tapped. Events from three sources reach
 * this fragment through ScanPageCallback instances tagged 0, 1 and 2: the activity-wide folder
 * state, the sort result and the adapter's listener. Tapping Done sends the adapter's current list
 * to ScanSortViewModel, which emits once the save finishes.
 */
package app.scan.ui

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import app.util.autoCleared
import scanner.host.ScannerHostViewModel
import app.lifecycle.collectSharedWithLifecycle
import app.lifecycle.collectWithLifecycle
import app.screen.BaseEventViewModel
import app.screen2.AdSource
import views.setOnClick
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.FragmentScanSortBinding
import com.elnetra.featuremain.ui.scanner.ScannerViewModel
import imagetopdf2.ItemTouchCallback
import lifecycle.FragmentBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import solverex.BaseBindingFragment

@AndroidEntryPoint(BaseBindingFragment::class)
class ScanSortFragment : Hilt_ScanSortFragment<FragmentScanSortBinding>(R.layout.fragment_scan_sort, 0) {
    /**
     * Binds the view the fragment has already inflated, so it can only be read once that view
     * exists; requireView throws before then.
     */
    override val binding: FragmentScanSortBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentScanSortBinding.bind(fragment.requireView())
    }

    /**
     * Fragment-scoped, and it also serves as the base class's event view model.
     */
    private val screenViewModel: ScannerHostViewModel by viewModels()

    override val viewModel: BaseEventViewModel get() = screenViewModel

    /**
     * Activity-scoped, so its folder state is shared with other fragments hosted by the same
     * activity.
     */
    private val scannerViewModel: ScannerViewModel by activityViewModels()

    private val sortViewModel by viewModels<ScanSortViewModel>()

    override val screenType: AdSource = AdSource.ScanSort

    var scanSortAdapter: ScanPageAdapter by autoCleared()

    override fun observeViewModel() {
        super.observeViewModel()
        collectWithLifecycle(scannerViewModel.folderState, Lifecycle.State.CREATED, ScanPageCallback(this, 0))
        collectSharedWithLifecycle(sortViewModel.state, Lifecycle.State.CREATED, ScanPageCallback(this, 1))
    }

    override fun setupViews() {
        scanSortAdapter = ScanPageAdapter(appExecutors, requireContext()).apply {
            listener = ScanPageCallback(this@ScanSortFragment, 2)
        }
        binding.rvImage.apply {
            layoutManager = GridLayoutManager(context, 3)
            // Tells RecyclerView that changes to the adapter's contents do not change its own
            // size, so it can skip a full relayout.
            setHasFixedSize(true)
            adapter = scanSortAdapter
            ItemTouchHelper(ItemTouchCallback(scanSortAdapter, false)).attachToRecyclerView(this)
        }
        binding.layoutHeader.onIconLeftClicked = {
            onBackPressed()
        }
        binding.tvDone.setOnClick {
            // Sends the list in whatever order the adapter holds at the moment of the tap.
            sortViewModel.sort(scanSortAdapter.currentList)
        }
        binding.tvDone.isEnabled = false
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Returning CONSUMED keeps the insets from being passed on to child views.
        return WindowInsetsCompat.CONSUMED
    }

    override fun initData() {
    }
}
