package app.merge2

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.FragmentMergeHostBinding
import com.elnetra.featuremain.filemanager.domain.PdfFile
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ads.registerBannerLifecycle
import app.ads.unregisterBannerLifecycle
import app.coroutines.ScreenType
import app.dialog.MergeOptionsSheet
import app.file.isPdfFile
import app.filesort.FileLoaderManager
import app.flow.observe
import app.flow.observeEvent
import app.screen2.FragmentArgumentDelegate
import app.fragment.showFragment
import app.merge3.MergeFragment
import app.merge4.MergeFragment as MergeDetailFragment
import app.screen.Loading
import app.screen.UiResource
import app.screen.UiResourceSuccess
import app.split.HiltFragment
import lifecycle.FragmentBindingDelegate

@AndroidEntryPoint
class MergeHostFragment :
    HiltFragment<FragmentMergeHostBinding, MergeEvent, MergeViewModel>(R.layout.fragment_merge_host) {
    @Inject lateinit var fileLoaderManager: FileLoaderManager

    /**
     * Stored in fragment arguments so the preselection survives recreation until it is consumed.
     */
    private var selectedPdfFile: PdfFile? by FragmentArgumentDelegate()

    override val containerId: Int = R.id.merge_host_container
    private val viewModel by viewModels<MergeViewModel>()

    override val baseViewModel: MergeViewModel
        get() = viewModel

    private val binding by FragmentBindingDelegate { fragment ->
        FragmentMergeHostBinding.bind(fragment.requireView())
    }

    /**
     * The base handler runs first; the when then maps each merge event to a child screen change.
     */
    override fun handleEvent(event: MergeEvent) {
        super.handleEvent(event)
        when (event) {
            MergeEvent.Back -> navBack()
            is ToggleEvent -> {
                // The first toggle replaces the child without back stack; later ones add a detail
                // sheet that back can pop.
                if (event.isInitialToggle) {
                    replaceChildFragment(MergeOptionsSheet.newInstance(true), null, false)
                } else {
                    addChildFragment(MergeOptionsSheet.newInstance(false), ScreenType.DETAIL, true)
                }
            }
            MergeEvent.Navigate -> {
                showFragment(MergeFragment(), ScreenType.DETAIL)
            }
            is OpenMergeSuccess -> {
                showFragment(
                    MergeDetailFragment.newInstance(event.pdfFile),
                    ScreenType.DETAIL,
                )
            }
        }
    }

    override fun initData() {
        super.initData()
        // Loading and error states are ignored so the last shown list stays in place.
        observe(fileLoaderManager.filesState, Lifecycle.State.CREATED) { uiResource ->
            when (uiResource) {
                is Loading, is UiResource.Error -> Unit
                is UiResourceSuccess -> {
                    // Only PDF paths reach the view model; each file is copied before it is passed
                    // on.
                    val files =
                        uiResource.data
                            .filter {
                                it.filePath.isPdfFile()
                            }.map {
                                val file = it.copy()
                                val selected = selectedPdfFile
                                // The preselected file is matched by path, not identity, and then
                                // cleared so a later reload does not select it again.
                                if (selected != null && selected.filePath == file.filePath) {
                                    viewModel.setSelectedFiles(mutableSetOf(selected))
                                    selectedPdfFile = null
                                }
                                file
                            }
                    viewModel.setFiles(files)
                }
            }
        }
        // Banner updates use the "merge_pdf_bottom" placement, the same key used to register and
        // unregister below.
        observeEvent(adManager.retryLimitState, Lifecycle.State.CREATED) { uiResource ->
            bindBannerResource(binding.layoutBannerNative, uiResource, "merge_pdf_bottom")
        }
    }

    /**
     * Registration and unregistration use the host activity and the same placement key so they
     * pair up.
     */
    override fun registerListener() {
        adManager.registerBannerLifecycle(requireActivity(), "merge_pdf_bottom")
    }

    override fun unregisterListener() {
        adManager.unregisterBannerLifecycle(requireActivity(), "merge_pdf_bottom")
    }

    /**
     * A child toggle is handled as the initial toggle, which replaces the options sheet.
     */
    override fun onChildToggle() {
        handleEvent(ToggleEvent(true))
    }

    companion object {
        /**
         * A null pdf means no file starts selected.
         */
        fun newInstance(pdf: PdfFile?): MergeHostFragment =
            MergeHostFragment().apply {
                selectedPdfFile = pdf
            }
    }
}
