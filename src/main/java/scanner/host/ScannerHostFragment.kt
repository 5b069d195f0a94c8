/*
 * Hosts the scanner flow's child screens and turns each ScannerHostEvent into a child fragment
 * change. Events arrive through setNavigationEvent, which casts them for handleEvent; handleEvent
 * first passes the event to the base class, then either swaps the current child with
 * replaceChildScreen or layers one over it with addDetailChildFragment. Screen state comes from
 * ScannerHostViewModel, whose back handler sends ActionBack, which ends here in handleBackPressed.
 * On start the scanner opens in Normal capture mode.
 */
package scanner.host

import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.camera.CaptureMode
import app.camera.ScannerFragment
import app.coroutines.ScreenType
import base.BindingBase
import app.fragment.ImportScannerFragment
import app.web.IapDialogModel
import app.screen2.BaseScreenFragment
import app.screen2.addDetailChildFragment
import app.screen2.replaceChildScreen
import dagger.hilt.android.AndroidEntryPoint
import app.pdf.PdfViewFragment
import app.resid.ColorRes
import com.elnetra.featuremain.R
import app.resid.ViewIds
import app.scan.ui.ScanSortFragment
import app.scanner.crop.CropFragment
import app.scanpreview.ScanPreviewFragment
import app.utils.AndroidUtils
import solverex.SolveRexFragment
import scanner.host.ScannerHostEvent.ActionBack
import scanner.host.ScannerHostEvent.ImportScanner
import scanner.host.ScannerHostEvent.Policy
import scanner.host.ScannerHostEvent.SolveRex
import scanner.host.ScannerHostEvent.ScanSort
import scanner.host.ScannerHostEvent.TermsOfUse

@AndroidEntryPoint(BaseScreenFragment::class)
class ScannerHostFragment : Hilt_ScannerHostFragment(R.layout.fragment_scanner_host) {

    /**
     * Child screens are placed in this container view.
     */
    override val containerId: Int = ViewIds.scanner_host_container

    val viewModel: ScannerHostViewModel by viewModels()

    override fun getScreenState() = viewModel

    override fun onInitialize() {
        handleEvent(OpenScannerEvent(CaptureMode.Normal.INSTANCE))
    }

    /**
     * Any event that is not a ScannerHostEvent makes this cast throw ClassCastException.
     */
    override fun setNavigationEvent(event: BindingBase) {
        handleEvent(event as ScannerHostEvent)
    }

    fun handleEvent(event: ScannerHostEvent) {
        // The base class sees the event before the child screen changes; calling super here, not
        // the override, keeps this from looping back into handleEvent.
        super.setNavigationEvent(event)
        when (event) {
            ActionBack -> {
                Log.d("ActionBack", "onNavigateTo: ActionBackHost")
                handleBackPressed()
            }
            is OpenScannerEvent -> replaceChildScreen(ScannerFragment().apply { state = event.scannerCameraMode })
            is CropEvent -> {
                // With addToBack true the crop screen is layered over the current one; with false
                // it replaces the current screen.
                if (event.addToBack) {
                    addDetailChildFragment(CropFragment().apply { isSinglePage = event.single })
                } else {
                    replaceChildScreen(CropFragment().apply { isSinglePage = event.single })
                }
            }
            ImportScanner -> replaceChildScreen(ImportScannerFragment())
            SolveRex -> addDetailChildFragment(SolveRexFragment())
            is OpenScanPreviewEvent -> {
                // A null name with the inclusive flag pops every child back stack entry, so no
                // earlier entries remain beneath the preview.
                childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                replaceChildScreen(ScanPreviewFragment().apply { scanFolder = event.scanFolder }, ScreenType.DETAIL)
            }
            is AddPageEvent -> replaceChildScreen(ScannerFragment().apply {
                state = CaptureMode.Add.INSTANCE
            })
            ScanSort -> addDetailChildFragment(ScanSortFragment(), ScreenType.DETAIL)
            is OpenPdfEvent -> replaceChildScreen(PdfViewFragment().apply { pdfFile = event.pdfFile }, ScreenType.DETAIL)
            // Terms and policy both open the same link dialog as detail screens, differing only in
            // title and link; a link click is handed to AndroidUtils.react with this fragment.
            TermsOfUse -> addDetailChildFragment(
                IapDialogModel.newInstance(
                    title = getString(R.string.iap_terms_of_use),
                    textColor = ColorRes.system_light_white,
                    link = getString(R.string.link_terms_of_use),
                    onLinkClick = { link -> AndroidUtils.react(this, link) }
                ),
                ScreenType.DETAIL
            )
            Policy -> addDetailChildFragment(
                IapDialogModel.newInstance(
                    title = getString(R.string.menu_item_policy),
                    textColor = ColorRes.system_light_white,
                    link = getString(R.string.link_policy),
                    onLinkClick = { link -> AndroidUtils.react(this, link) }
                ),
                ScreenType.DETAIL
            )
        }

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }


}
