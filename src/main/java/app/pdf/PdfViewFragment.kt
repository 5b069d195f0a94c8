/*
 * Fills in the shared single-success screen for a scan: fixed keys for back, banner, interstitial
 * and analytics, the success message and the ad source, with pdfFile delegated to
 * FragmentArgumentDelegate2. The view model comes from the parent fragment, so this screen and the
 * scanner host share one instance.
 */
package app.pdf

import androidx.fragment.app.viewModels
import app.resid.StringResources
import app.screen2.AdSource
import app.screen2.FragmentArgumentDelegate2
import com.elnetra.featuremain.filemanager.domain.PdfFile
import dagger.hilt.android.AndroidEntryPoint
import scanner.host.ScannerHostEvent
import scanner.host.ScannerHostViewModel

/**
 * The scan export's success screen: the written PDF, which Open opens in the viewer. The scanner
 * host shows it for its OpenPdfEvent.
 */
@AndroidEntryPoint(BaseSingleSuccessFragment::class)
internal class PdfViewFragment : Hilt_PdfViewFragment<ScannerHostEvent, ScannerHostViewModel>() {

    override val filePath: String = "back_in_scan_success"
    override val bannerAdKey: String = "inline_single_success"
    override val interstitialAdKey: String = "scan_success_open_file"
    override val analyticsKey: String = "event_scan_success"
    override val subtitle: String = "scan_success_open_file"

    override var pdfFile: PdfFile by FragmentArgumentDelegate2()

    /** The scanner host's view model, shared with the host. */
    override val screenViewModel: ScannerHostViewModel by viewModels({ requireParentFragment() })

    override val messageResId: Int = StringResources.scan_exported_success
    override val screenArgs: AdSource = AdSource.ScanSuccess

    /**
     * Nothing is added beyond the base's views.
     */
    override fun setupExtras() = Unit
}
