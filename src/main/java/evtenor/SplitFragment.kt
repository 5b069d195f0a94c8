/*
 * Shows the files a split will produce, lets the user remove them or add pages, and runs the split
 * with a progress bar. The file list and the export events both come from a view model owned by
 * the parent fragment, so other fragments under that parent share the same state. setupViews wires
 * the clicks and the adapter. observeViewModel passes the split state to one callback, shows or
 * hides the progress layout on export events before passing them on, and sends ad events to a
 * third callback.
 */
package evtenor

import android.view.View
import androidx.core.view.WindowInsetsCompat
import split.page.padSplitScreen
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.admob.AdmobManager
import app.clicks.DebouncedClick
import app.lifecycle.collectSharedWithLifecycle
import app.lifecycle.collectWithLifecycle
import app.pdf.CompleteMultipleState
import app.pdf.ExportProgress
import app.pdf.ExportState
import app.screen2.AdSource
import app.screen2.BaseBindingFragment
import app.screen2.FragmentArgumentDelegate2
import app.split.SplitPdfCoroutine
import app.split.SplitViewModel
import app.util.autoCleared
import com.elnetra.featuremain.databinding.FragmentSplitBinding
import com.elnetra.featuremain.filemanager.domain.PdfFile
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.FragmentBindingDelegate
import views.ViewUtils

/** The files a split of [pdfFile] will make; more can be added from its pages, then the split runs. */
@AndroidEntryPoint(BaseBindingFragment::class)
class SplitFragment : Hilt_SplitFragment<FragmentSplitBinding, SplitViewModel>(
    com.elnetra.featuremain.R.layout.fragment_split,
    0,
) {

    /**
     * Read from the fragment's arguments; the title and the split both use it.
     */
    var pdfFile: PdfFile by FragmentArgumentDelegate2()

    /**
     * Scoped to the parent fragment, so this screen and the parent's other children share one
     * split list and one event stream.
     */
    val splitViewModel: SplitViewModel by viewModels(ownerProducer = { requireParentFragment() })

    var splitPdfAdapter: SplitFileAdapter by autoCleared()

    override val binding: FragmentSplitBinding by FragmentBindingDelegate { fragment ->
        FragmentSplitBinding.bind(fragment.requireView())
    }

    fun getPdfFileState(): Any = pdfFile

    fun handleBack() {
        // Goes through onBackPressed, so this also shows the back_in_split ad.
        onBackPressed()
    }

    override fun provideViewModel(): SplitViewModel = splitViewModel

    override fun provideScreen(): AdSource = AdSource.Split

    override fun setupViews() {
        binding.tvTitle.text = pdfFile.fileName
        binding.ivBack.setOnClickListener { SplitFragmentAction(this, 0)() }
        DebouncedClick.of(binding.tvAddPage).onClick { SplitFragmentAction(this, 1)() }
        DebouncedClick.of(binding.splitButton).onClick { startSplit() }
        // A remove sends the view model the adapter's current list without that exact instance,
        // compared by identity as Diff does, so an equal but separate part stays.
        splitPdfAdapter = SplitFileAdapter(appExecutors, SplitFileAdapter.Diff()).also { adapter ->
            adapter.onRemove = { part ->
                splitViewModel.setSplitFiles(adapter.currentList.filter { it !== part })
            }
        }
        binding.rvSplitFiles.adapter = splitPdfAdapter
        binding.rvSplitFiles.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun observeViewModel() {
        super.observeViewModel()
        collectWithLifecycle(splitViewModel.splitState, Lifecycle.State.CREATED, SplitFragmentCallback(this, 3))
        collectSharedWithLifecycle(splitViewModel.events, Lifecycle.State.CREATED) { state ->
            // The progress layout shows while the split runs and goes at its end.
            if (state is ExportProgress) {
                ViewUtils.show(binding.layoutProgress)
                // A fractional progress such as 42.9 is cut to 42.
                binding.pbSplit.progress = state.progress.toInt()
            } else if (state == ExportState.SplitStateIdle || state is CompleteMultipleState) {
                // Idle or all parts written hides the layout; any other event leaves it as it was.
                ViewUtils.hide(binding.layoutProgress)
            }
            // Every event, progress included, also goes on to this callback after the layout is
            // updated.
            SplitFragmentCallback(this, 4)(state)
        }
        // adConfig must be an AdmobManager here, or the cast throws ClassCastException.
        collectSharedWithLifecycle((adConfig as AdmobManager).adEventState, Lifecycle.State.CREATED, SplitFragmentCallback(this, 2))
    }

    /** Back shows the back_in_split ad; its end leaves the screen. */
    override fun onBackPressed() {
        adConfig.showAd(requireActivity(), "back_in_split")
    }

    private fun startSplit() {
        val list = splitPdfAdapter.currentList
        // With no parts in the list, the tap does nothing.
        if (list.isEmpty()) return
        ViewUtils.show(binding.layoutProgress)
        // The bar is shown at 0 at once, before any progress event arrives, so a value left from
        // an earlier run does not show.
        binding.pbSplit.progress = 0
        // Launched in the view model's scope on IO, so the split goes on if this fragment's view
        // is destroyed and is cancelled only when the view model is cleared.
        splitViewModel.viewModelScope.launch(Dispatchers.IO) {
            SplitPdfCoroutine(splitViewModel, list, pdfFile).splitPdf()
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Pads the header and root for the system bars, then returns the insets as consumed so
        // child views do not apply them again.
        padSplitScreen(binding.layoutHeader, binding.root, systemInsets)
        return WindowInsetsCompat.CONSUMED
    }
}
