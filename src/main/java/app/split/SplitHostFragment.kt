package app.split

import ads.hideAdSlot
import ads.showAdSlot
import app.admob.AdmobManager
import app.coroutines.ScreenType
import app.filesort.FileLoaderManager
import app.solrimex.ui.SplitSuccessFragment
import app.resid.AnimResources
import app.resid.LayoutIds
import app.resid.ViewIds
import app.screen.UiResourceSuccess
import app.screen2.FragmentArgumentDelegate
import app.split.NavigationAction.BackAction
import app.split.NavigationAction.OpenSplitSelectAction
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.elnetra.featuremain.databinding.FragmentSplitHostBinding
import com.elnetra.featuremain.filemanager.domain.PdfFile
import dagger.hilt.android.AndroidEntryPoint
import com.elnetra.featuremain.filemanager.domain.FileTypeChecks
import javax.inject.Inject
import lifecycle.FragmentBindingDelegate
import oc.m0_2
import split.page.SplitPageFragment
import splitselect.SplitSelectFragment
import evtenor.SplitFragment

@AndroidEntryPoint
class SplitHostFragment : HiltFragment(LayoutIds.fragment_split_host) {

    @Inject
    lateinit var fileLoaderManager: FileLoaderManager

    override val viewModel: SplitViewModel by viewModels()
    override val containerId = ViewIds.split_host_container

    private var selectedPdfFile by FragmentArgumentDelegate<PdfFile?>()

    private val binding: FragmentSplitHostBinding by FragmentBindingDelegate { fragment ->
        FragmentSplitHostBinding.bind(fragment.requireView())
    }

    companion object {
        fun newInstance(pdfFile: PdfFile) =
            SplitHostFragment().apply {
                // Stored as a fragment argument, so the file survives recreation of the fragment.
                selectedPdfFile = pdfFile
            }
    }

    override fun onInitialize() {
        // A file passed at creation opens its page directly; without one the user picks a file
        // first.
        selectedPdfFile?.let {
            handleEvent(OpenSplitPage(true, it))
        } ?: handleEvent(OpenSplitSelectAction)
    }

    override fun observeStates() {
        super.observeStates()

        m0_2.j(this, fileLoaderManager.uiResourceFlow, Lifecycle.State.CREATED) { files ->
            when (files) {
                is UiResourceSuccess -> {
                    // Only PDF paths are kept, and each entry is copied before being handed to the
                    // view model.
                    viewModel.setSplitFiles(files.data.filter { f ->
                        FileTypeChecks.isPdf(f.filePath)
                    }.map {
                        it.copy()
                    })
                }

                else -> Unit
            }
        }
        // Assumes adViewModel is an AdmobManager; any other type throws ClassCastException.
        m0_2.i(this, (adViewModel as AdmobManager).retryLimitState, Lifecycle.State.CREATED) {
            bindBannerResource(binding.layoutBannerNative, it, "split_pdf_bottom")
        }
    }

    override fun onAdReady() {
        adViewModel.showAdSlot(requireActivity(), "split_pdf_bottom")
    }

    override fun onAdHidden() {
        adViewModel.hideAdSlot(requireActivity(), "split_pdf_bottom")
    }

    override fun handleEvent(event: NavigationAction) {
        // The base handling runs before the screen-specific handling below.
        super.handleEvent(event)
        when (event) {
            is BackAction -> handleBackPressed()

            is OpenSplitSelectAction -> {
                addToParent(SplitSelectFragment(), null, false)
            }

            is OpenSplitPage -> {
                if (event.isOpenFromSelect) {
                    addDetailChild(SplitPageFragment().apply {
                        isOpenFromSelect = true
                        pdfFile = event.pdfFile
                    }, ScreenType.DETAIL, false)
                } else {
                    // Reusing an existing page: an open split screen is put on the back stack
                    // under its class name, then the page is switched out of select mode with
                    // everything unselected.
                    fun pop() {
                        val currentFrag =
                            childFragmentManager.findFragmentByTag(SplitFragment::class.java.name)
                        if (currentFrag != null) {
                            // allowStateLoss lets the transaction go through even after state is
                            // saved, at the cost of losing it on restore.
                            childFragmentManager.commit(allowStateLoss = true) {
                                setCustomAnimations(
                                    AnimResources.slide_in, AnimResources.slide_out,
                                    AnimResources.slide_in, AnimResources.slide_out
                                )
                                f(currentFrag)
                                addToBackStack(SplitFragment::class.java.name)
                            }
                        }
                        val splitPage =
                            childFragmentManager.findFragmentByTag(
                                SplitPageFragment::class.java.name
                            ) as? SplitPageFragment
                        if (splitPage != null) {
                            splitPage.isOpenFromSelect = false
                            splitPage.selectAll(false)
                        }
                    }
                    pop()
                }
            }

            is OpenSplit -> {
                val currentFrag =
                    childFragmentManager.findFragmentByTag(SplitFragment::class.java.name)
                // An existing split screen is reused rather than a second one being added.
                if (currentFrag != null) {
                    childFragmentManager.commit(allowStateLoss = true) {
                        setCustomAnimations(
                            AnimResources.slide_in, AnimResources.slide_out,
                            AnimResources.slide_in, AnimResources.slide_out
                        )
                        h(currentFrag)
                    }
                } else {
                    addDetailChild(SplitFragment().apply {
                        pdfFile = event.pdfFile
                    }, ScreenType.DETAIL)
                }
            }

            is OpenSplitSuccess -> {
                replaceChild(SplitSuccessFragment().apply {
                    pdfFiles = event.pdfFiles
                }, ScreenType.DETAIL)
            }
        }
    }
    
}
