package solverex

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import app.screen2.FragmentArgumentDelegate2
import com.elnetra.base.glide.glideuriloader.Image
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.FragmentScanImageBinding
import com.elnetra.featuremain.ui.scanner.ScannerViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.lifecycle.collectSharedWithLifecycle
import app.lifecycle.collectWithLifecycle
import filters.FilterHelper
import lifecycle.FragmentBindingDelegate
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class ScanImageFragment: Hilt_ScanImageFragment(R.layout.fragment_scan_image) {
    private val binding: FragmentScanImageBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentScanImageBinding.bind(fragment.requireView())
    }
    private val scannerViewModel by ViewModelLazy(
        ScannerViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        {
            requireActivity().defaultViewModelCreationExtras
        })
    // Scoped to the fragment that hosts the pager.
    private val imageViewModel: ScanViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    /**
     * Read from the fragment arguments, so it survives recreation with the same page index.
     */
    var pagerPosition by FragmentArgumentDelegate2<Int>()
    var image by FragmentArgumentDelegate2<Image>()
    private var bitmap: Bitmap? = null

    @Inject
    internal lateinit var viewModelFactory: FilterHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A selected filter is shown at once as a preview.
        collectWithLifecycle(imageViewModel.filterSelected, Lifecycle.State.CREATED) { pages ->
            pages.getOrNull(pagerPosition)?.let { binding.ivImage.setImageBitmap(it) }
        }

        // Only kept here, not drawn; it becomes visible once a scanner effect arrives.
        collectWithLifecycle(imageViewModel.filterApplied, Lifecycle.State.CREATED) { applied ->
            applied.getOrNull(pagerPosition)?.let { bitmap = it }
        }
        // Any scanner effect puts back the last applied bitmap, replacing a filter preview shown
        // from filterSelected; before any filter is applied, bitmap is null and the image stays
        // unchanged. The page is then shown at its turn (a rotate is such an effect).
        collectSharedWithLifecycle(scannerViewModel.effects, Lifecycle.State.CREATED) {
            bitmap?.let { binding.ivImage.setImageBitmap(it) }
            binding.ivImage.rotation = image.progress
        }
    }

    companion object
}
