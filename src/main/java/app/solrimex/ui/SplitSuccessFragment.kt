/*
 * Success screen inside the split host: it shares SplitViewModel with its parent fragment, builds
 * the file list once in setupViews, and shows the inline banner through onSelectBack and updateUi.
 * Clicks and ad-state reactions go to SplitResultClickHandler and SplitResultUiHandler, each given
 * this fragment and a selector number.
 */
package app.solrimex.ui

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import split.page.padSplitScreen
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsManager
import app.admob.AdmobManager
import app.ads.events.AdConfigKey
import app.clicks.DebouncedClick
import app.lifecycle.collectSharedWithLifecycle
import app.resid.StringResources
import app.screen2.AdSource
import app.screen2.BaseBindingFragment
import app.split.SplitViewModel
import com.elnetra.featuremain.constant.TypePdfItem
import com.elnetra.featuremain.databinding.FragmentSplitSuccessBinding
import com.elnetra.featuremain.filemanager.domain.PdfFile
import dagger.hilt.android.AndroidEntryPoint
import fb.ActivityViews
import lifecycle.FragmentBindingDelegate

/**
 * The files a split made: a row tap selects it, Open opens the selected one after the
 * split_success_open_file ad. One file has the banner below; several have an ad row after the first.
 */
@AndroidEntryPoint(BaseBindingFragment::class)
class SplitSuccessFragment : Hilt_SplitSuccessFragment<FragmentSplitSuccessBinding, SplitViewModel>(
    com.elnetra.featuremain.R.layout.fragment_split_success,
    0,
) {

    /**
     * Read once by setupViews to build the rows, so it has to be set before the view is set up.
     */
    var pdfFiles: List<PdfFile> = emptyList()

    val isSingleFile: Boolean get() = SplitStateSupplier(this, 1)() as Boolean

    /** The inline ad's place: the banner of one file or the list's ad row. */
    val adPlacement: String get() = SplitStateSupplier(this, 2)() as String

    lateinit var adapter: PdfFileAdapter

    /**
     * Owned by the parent fragment, so this screen and the host see one instance;
     * requireParentFragment throws when the fragment isn't a child.
     */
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
        DebouncedClick.of(binding.tvOpen).onClick(SplitResultClickHandler(this, 1))
        // Created here, so adapter is lateinit: reading it before setupViews throws.
        adapter = PdfFileAdapter(appExecutors, PdfFileDiffCallback())
        binding.rvFiles.adapter = adapter
        binding.rvFiles.layoutManager = LinearLayoutManager(requireContext())
        // Several files have the ad row second, where setAdResource puts the ad.
        val rows = pdfFiles.toMutableList()
        // Example: files [a, b] become rows [a, ad, b]. Inserting at index 1 needs at least one
        // file in pdfFiles.
        if (!isSingleFile) rows.add(1, PdfFile("", "").apply { viewState = TypePdfItem.Ads })
        adapter.submitList(rows)
    }

    override fun observeAdState() {
        collectSharedWithLifecycle(adConfig.retryLimitState, Lifecycle.State.CREATED, SplitResultUiHandler(this, 0))
        // The cast requires adConfig to be an AdmobManager; both collections run while the
        // lifecycle is at least CREATED.
        collectSharedWithLifecycle((adConfig as AdmobManager).adEventState, Lifecycle.State.CREATED, SplitResultUiHandler(this, 1))
    }

    override fun onSelectBack() {
        ActivityViews.showBottomBanner(adConfig, requireActivity(), adPlacement)
        // Shows the banner for adPlacement, as updateUi does, and requests the
        // split_success_open_file interstitial.
        adConfig.showInterstitial(requireActivity(), "split_success_open_file")
    }

    override fun updateUi() {
        ActivityViews.showBottomBanner(adConfig, requireActivity(), adPlacement)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        padSplitScreen(binding.layoutHeader, binding.root, systemInsets)
        // The system-bar insets become padding on the header and root, so CONSUMED is returned to
        // mark them fully handled.
        return WindowInsetsCompat.CONSUMED
    }
}
