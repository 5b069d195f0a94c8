/*
 * Host screen for PDF merging that turns MergeEvent values into child fragment changes. At
 * initialization it shows the options sheet by replacing the child. It collects the file list from
 * FileLoaderManager, keeps only PDFs and pushes them to MergeViewModel. A file passed to
 * newInstance is preselected once, on the first emission that contains its path. A banner keyed
 * "merge_pdf_bottom" is bound, shown and destroyed through the ad callbacks.
 */
package app.merge2

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.FragmentMergeHostBinding
import com.elnetra.featuremain.filemanager.domain.PdfFile
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import fb.ActivityViews
import app.coroutines.ScreenType
import app.dialog.MergeOptionsSheet
import com.elnetra.featuremain.filemanager.domain.FileTypeChecks
import app.filesort.FileLoaderManager
import app.lifecycle.collectWithLifecycle
import app.lifecycle.collectSharedWithLifecycle
import app.screen2.FragmentArgumentDelegate
import app.screen2.addDetailChildFragment
import app.merge3.MergeFragment
import app.merge4.MergeFragment as MergeDetailFragment
import app.screen.UiResource.Loading
import app.screen.UiResourceSuccess
import app.screen2.BaseScreenFragment
import lifecycle.FragmentBindingDelegate

@AndroidEntryPoint(BaseScreenFragment::class)
class MergeHostFragment :
    Hilt_MergeHostFragment(R.layout.fragment_merge_host) {
    @Inject lateinit var fileLoaderManager: FileLoaderManager

    /**
     * Kept in the fragment arguments and set by newInstance. It is cleared after its first match,
     * so later file emissions do not select it again.
     */
    private var selectedPdfFile: PdfFile? by FragmentArgumentDelegate()

    override val containerId: Int = R.id.merge_host_container
    private val viewModel by viewModels<MergeViewModel>()

    override fun getScreenState(): MergeViewModel = viewModel

    /**
     * Any event that is not a MergeEvent fails the cast here.
     */
    override fun setNavigationEvent(event: base.BindingBase) {
        handleEvent(event as MergeEvent)
    }

    override fun onInitialize() {
        onChildToggle()
    }

    private val binding by FragmentBindingDelegate { fragment ->
        FragmentMergeHostBinding.bind(fragment.requireView())
    }

    /**
     * Passes the event to the base first, then changes children according to its type.
     */
    fun handleEvent(event: MergeEvent) {
        super.setNavigationEvent(event)
        when (event) {
            MergeEvent.Back -> handleBackPressed()
            is ToggleEvent -> {
                // Only the first toggle replaces the child, and every later toggle adds a sheet on
                // the DETAIL screen type.
                if (event.isInitialToggle) {
                    replaceChildFragment(MergeOptionsSheet.newInstance(true), null, false)
                } else {
                    addChildFragment(MergeOptionsSheet.newInstance(false), ScreenType.DETAIL, true)
                }
            }
            MergeEvent.Navigate -> {
                addDetailChildFragment(MergeFragment(), ScreenType.DETAIL)
            }
            is OpenMergeSuccess -> {
                addDetailChildFragment(
                    MergeDetailFragment.newInstance(event.pdfFile),
                    ScreenType.DETAIL,
                )
            }
        }
    }

    override fun observeStates() {
        super.observeStates()
        // Loading is ignored; only a success result updates the view model.
        collectWithLifecycle(fileLoaderManager.files, Lifecycle.State.CREATED) { uiResource ->
            when (uiResource) {
                is Loading -> Unit
                is UiResourceSuccess<*> -> {
                    // For example, [a.pdf, b.txt, c.pdf] with c.pdf preselected gives files [a, c]
                    // and a selection of [c]. The selection holds the stored object, not the copy.
                    val files =
                        (uiResource.data as List<PdfFile>)
                            .filter {
                                FileTypeChecks.isPdf(it.filePath)
                            }.map {
                                val file = it.copy()
                                val selected = selectedPdfFile
                                if (selected != null && selected.filePath == file.filePath) {
                                    viewModel.setSelectedFiles(mutableListOf(selected))
                                    selectedPdfFile = null
                                }
                                file
                            }
                    // Called after the map, so any selection is already set when the files arrive.
                    viewModel.setFiles(files)
                }
            }
        }
        // Uses the same banner key as onAdReady and onAdHidden.
        collectSharedWithLifecycle(adViewModel.retryLimitState, Lifecycle.State.CREATED) { uiResource ->
            bindBannerResource(binding.layoutBannerNative, uiResource, "merge_pdf_bottom")
        }
    }

    override fun onAdReady() {
        ActivityViews.showBottomBanner(adViewModel, requireActivity(), "merge_pdf_bottom")
    }

    override fun onAdHidden() {
        ActivityViews.destroyBanner(adViewModel, requireActivity(), "merge_pdf_bottom")
    }

    fun onChildToggle() {
        handleEvent(ToggleEvent(true))
    }

    companion object {
        /**
         * The argument may be null, in which case nothing is preselected.
         */
        fun newInstance(pdf: PdfFile?): MergeHostFragment =
            MergeHostFragment().apply {
                selectedPdfFile = pdf
            }
    }
}
