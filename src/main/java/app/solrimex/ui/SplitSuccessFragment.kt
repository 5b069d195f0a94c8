package app.solrimex.ui

import android.view.View
import androidx.core.view.WindowInsetsCompat
import split.page.padSplitScreen
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsManager
import app.ads.events.AdConfigKey
import app.filemanager.DefaultPdfFragment
import app.filesort.FileLoaderManager
import app.resid.StringResources
import app.screen2.AdSource
import app.screen2.BaseBindingFragment
import app.split.SplitViewModel
import com.elnetra.featuremain.databinding.FragmentSplitSuccessBinding
import com.elnetra.featuremain.filemanager.domain.PdfFile
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import lifecycle.FragmentBindingDelegate
import viewer.startPdfView

/** The files a split made; a tap opens one in the viewer. */
@AndroidEntryPoint(BaseBindingFragment::class)
class SplitSuccessFragment : Hilt_SplitSuccessFragment<FragmentSplitSuccessBinding, SplitViewModel>(
    com.elnetra.featuremain.R.layout.fragment_split_success,
    0,
) {

    @Inject
    lateinit var fileLoaderManager: FileLoaderManager

    var pdfFiles: List<PdfFile> = emptyList()

    val isSingleFile: Boolean get() = pdfFiles.size == 1

    private val splitViewModel: SplitViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override val binding: FragmentSplitSuccessBinding by FragmentBindingDelegate { fragment ->
        FragmentSplitSuccessBinding.bind(fragment.requireView())
    }

    override fun provideViewModel(): SplitViewModel = splitViewModel

    override fun provideScreen(): AdSource = AdSource.SplitSuccess

    fun onBackClick() {
        onBackPressed()
    }

    fun analytics(): AnalyticsManager = analyticsLazy.get()

    fun adManager(): AdConfigKey = adConfig

    override fun setupViews() {
        binding.tvTitle.text = getString(StringResources.split_pdf_success)
        binding.ivBack.setOnClickListener(SplitResultClickHandler(this, 0))
        val adapter = DefaultPdfFragment(appExecutors, lifecycleScope, fileLoaderManager).apply {
            highlightDuration = 0
            onItemClickOpen = { requireActivity().startPdfView(it) }
            onItemLongClick = { }
            onLockFailed = {}
            lockJob = { }
        }
        binding.rvFiles.adapter = adapter
        binding.rvFiles.layoutManager = LinearLayoutManager(requireContext())
        adapter.submitList(pdfFiles.toMutableList())
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        padSplitScreen(binding.layoutHeader, binding.root, systemInsets)
        return WindowInsetsCompat.CONSUMED
    }
}
