package evtenor

import android.view.View
import androidx.core.view.WindowInsetsCompat
import split.page.padSplitScreen
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.clicks.DebouncedClick
import app.filemanager.dialog.CommonMessageDialog
import app.lifecycle.collectSharedWithLifecycle
import app.lifecycle.collectWithLifecycle
import app.pdf.CompleteMultipleState
import app.pdf.ExportProgress
import app.pdf.ExportState
import app.resid.StringResources
import app.screen.UiResourceSuccess
import app.screen2.AdSource
import app.screen2.BaseBindingFragment
import app.screen2.FragmentArgumentDelegate2
import app.split.OpenSplitSuccess
import app.split.SplitPdfCoroutine
import app.split.SplitViewModel
import app.util.autoCleared
import com.elnetra.featuremain.databinding.FragmentSplitBinding
import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.elnetra.featuremain.ui.main.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.FragmentBindingDelegate
import model.SplitPart
import views.ViewUtils

/** The files a split of [pdfFile] will make; more can be added from its pages, then the split runs. */
@AndroidEntryPoint(BaseBindingFragment::class)
class SplitFragment : Hilt_SplitFragment<FragmentSplitBinding, SplitViewModel>(
    com.elnetra.featuremain.R.layout.fragment_split,
    0,
) {

    var pdfFile: PdfFile by FragmentArgumentDelegate2()

    val mainViewModel: MainViewModel by activityViewModels()

    val splitViewModel: SplitViewModel by viewModels(ownerProducer = { requireParentFragment() })

    var splitPdfAdapter: SplitFileAdapter by autoCleared()

    override val binding: FragmentSplitBinding by FragmentBindingDelegate { fragment ->
        FragmentSplitBinding.bind(fragment.requireView())
    }

    fun getPdfFileState(): Any = pdfFile

    fun handleBack() {
        onBackPressed()
    }

    override fun provideViewModel(): SplitViewModel = splitViewModel

    override fun provideScreen(): AdSource = AdSource.Split

    override fun setupViews() {
        binding.tvTitle.text = pdfFile.fileName
        binding.ivBack.setOnClickListener { SplitFragmentAction(this, 0)() }
        DebouncedClick.of(binding.tvAddPage).onClick { SplitFragmentAction(this, 1)() }
        DebouncedClick.of(binding.splitButton).onClick { startSplit() }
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
        collectWithLifecycle(splitViewModel.splitState, Lifecycle.State.CREATED) { state ->
            if (state is UiResourceSuccess<*>) {
                @Suppress("UNCHECKED_CAST")
                val list = ArrayList(state.data as List<SplitPart>)
                ViewUtils.setVisible(binding.contentView, list.isNotEmpty())
                ViewUtils.setVisible(binding.emptyView, list.isEmpty())
                splitPdfAdapter.submitList(list) {
                    binding.splitButton.isEnabled = list.isNotEmpty()
                    binding.splitButton.text =
                        getString(StringResources.split_pdf_label_split_format, list.size)
                }
            }
        }
        collectSharedWithLifecycle(splitViewModel.events, Lifecycle.State.CREATED) { state ->
            when (state) {
                is ExportProgress -> {
                    ViewUtils.show(binding.layoutProgress)
                    binding.pbSplit.progress = state.progress.toInt()
                }

                ExportState.SplitStateIdle -> {
                    ViewUtils.hide(binding.layoutProgress)
                    CommonMessageDialog().apply {
                        message = getString(StringResources.split_pdf_unknown_error)
                    }.show(childFragmentManager, CommonMessageDialog::class.java.simpleName)
                }

                is CompleteMultipleState -> {
                    ViewUtils.hide(binding.layoutProgress)
                    navigate(OpenSplitSuccess(state.pdfFiles))
                }

                else -> Unit
            }
        }
    }

    private fun startSplit() {
        val list = splitPdfAdapter.currentList
        if (list.isEmpty()) return
        ViewUtils.show(binding.layoutProgress)
        binding.pbSplit.progress = 0
        splitViewModel.viewModelScope.launch(Dispatchers.IO) {
            SplitPdfCoroutine(splitViewModel, list, pdfFile).splitPdf()
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        padSplitScreen(binding.layoutHeader, binding.root, systemInsets)
        return WindowInsetsCompat.CONSUMED
    }
}
