/*
 * Hosts the split-PDF flow as a container of child fragments: a PDF picker, the split page, the
 * split screen and a success screen. handleEvent is the single router. It first passes each
 * NavigationAction to the base class, then commits the matching child transaction. The starting
 * screen depends on the file given to newInstance. While the fragment is at least CREATED, it
 * feeds PDF-only copies of loaded files into the view model and keeps the bottom banner in step
 * with the ad manager.
 */
package app.split

import fb.ActivityViews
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
import app.lifecycle.collectWithLifecycle
import app.lifecycle.collectSharedWithLifecycle
import app.screen2.BaseScreenFragment
import base.BindingBase
import split.page.SplitPageFragment
import app.pdf2.PdfSelectFragment
import evtenor.SplitFragment

@AndroidEntryPoint(BaseScreenFragment::class)
class SplitHostFragment : Hilt_SplitHostFragment(LayoutIds.fragment_split_host) {

    @Inject
    lateinit var fileLoaderManager: FileLoaderManager

    val viewModel: SplitViewModel by viewModels()

    override fun getScreenState(): SplitViewModel = viewModel

    /**
     * Events from the base class go through handleEvent, which hands them back up through
     * super.setNavigationEvent, so the base still sees each event once. The cast throws for any
     * BindingBase that is not a NavigationAction.
     */
    override fun setNavigationEvent(event: BindingBase) {
        handleEvent(event as NavigationAction)
    }
    override val containerId = ViewIds.split_host_container

    /**
     * Null means no file was preselected, which makes onInitialize open the picker instead.
     */
    private var selectedPdfFile by FragmentArgumentDelegate<PdfFile?>()

    private val binding: FragmentSplitHostBinding by FragmentBindingDelegate { fragment ->
        FragmentSplitHostBinding.bind(fragment.requireView())
    }

    companion object {
        fun newInstance(pdfFile: PdfFile?) =
            SplitHostFragment().apply {
                selectedPdfFile = pdfFile
            }
    }

    override fun onInitialize() {
        // handleEvent returns Unit, so the elvis branch runs only when selectedPdfFile is null.
        selectedPdfFile?.let {
            handleEvent(OpenSplitPage(true, it))
        } ?: handleEvent(OpenSplitSelectAction.INSTANCE)
    }

    override fun observeStates() {
        super.observeStates()

        // Only successful loads reach the view model; any other state is ignored.
        collectWithLifecycle(fileLoaderManager.files, Lifecycle.State.CREATED) { files ->
            when (files) {
                is UiResourceSuccess<*> -> {
                    // The unchecked cast assumes the success payload is a List<PdfFile>. Entries
                    // whose path fails FileTypeChecks.isPdf are dropped, and each remaining one is
                    // copied, so the view model receives new instances rather than the loader's
                    // objects.
                    viewModel.setFiles((files.data as List<PdfFile>).filter { f ->
                        FileTypeChecks.isPdf(f.filePath)
                    }.map {
                        it.copy()
                    })
                }

                else -> Unit
            }
        }
        // Each retry-limit value rebinds the native banner layout for the split_pdf_bottom
        // placement; the cast assumes adViewModel is an AdmobManager.
        collectSharedWithLifecycle((adViewModel as AdmobManager).retryLimitState, Lifecycle.State.CREATED) {
            bindBannerResource(binding.layoutBannerNative, it, "split_pdf_bottom")
        }
    }

    /**
     * onAdReady and onAdHidden show and destroy the banner under the same split_pdf_bottom key
     * used in observeStates.
     */
    override fun onAdReady() {
        ActivityViews.showBottomBanner(adViewModel, requireActivity(), "split_pdf_bottom")
    }

    override fun onAdHidden() {
        ActivityViews.destroyBanner(adViewModel, requireActivity(), "split_pdf_bottom")
    }

    fun handleEvent(event: NavigationAction) {
        // The base class is told before any child transaction, so it also sees events that have no
        // branch below.
        super.setNavigationEvent(event)
        when (event) {
            is BackAction -> handleBackPressed()

            is OpenSplitSelectAction -> {
                replaceChildFragment(PdfSelectFragment(), null, false)
            }

            is OpenSplitPage -> {
                // From the picker or at startup, a fresh page is added on top. Otherwise the
                // existing split screen is hidden and the existing page reset.
                if (event.isOpenFromSelect) {
                    addChildFragment(SplitPageFragment().apply {
                        isOpenFromSelect = true
                        pdfFile = event.pdfFile
                    }, ScreenType.DETAIL, false)
                } else {
                    fun pop() {
                        val currentFrag =
                            childFragmentManager.findFragmentByTag(SplitFragment::class.java.name)
                        if (currentFrag != null) {
                            // Adding the hide to the back stack under the SplitFragment name lets
                            // Back reverse it and show that screen again. allowStateLoss keeps the
                            // commit from throwing after state has been saved.
                            childFragmentManager.commit(allowStateLoss = true) {
                                setCustomAnimations(
                                    AnimResources.slide_in, AnimResources.slide_out,
                                    AnimResources.slide_in, AnimResources.slide_out
                                )
                                hide(currentFrag)
                                addToBackStack(SplitFragment::class.java.name)
                            }
                        }
                        // A page found by its class-name tag leaves from-select mode and receives
                        // selectAll(false); without a match nothing changes.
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
                // An existing split screen is shown as is, keeping the file it was created with,
                // and this show is not added to the back stack. Only when none exists is a new one
                // built with the event's file.
                if (currentFrag != null) {
                    childFragmentManager.commit(allowStateLoss = true) {
                        setCustomAnimations(
                            AnimResources.slide_in, AnimResources.slide_out,
                            AnimResources.slide_in, AnimResources.slide_out
                        )
                        show(currentFrag)
                    }
                } else {
                    addChildFragment(SplitFragment().apply {
                        pdfFile = event.pdfFile
                    }, ScreenType.DETAIL)
                }
            }

            is OpenSplitSuccess -> {
                // The success screen replaces the current child and receives the event's file
                // list.
                replaceChildFragment(SplitSuccessFragment().apply {
                    pdfFiles = event.pdfFiles
                }, ScreenType.DETAIL)
            }
        }
    }
    
}
