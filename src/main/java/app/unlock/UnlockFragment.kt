/*
 * Configures BaseSingleSuccessFragment for an unlocked PDF. It supplies the string keys for ads
 * and analytics, the success message and its AdSource. The PdfFile is read from the fragment's
 * arguments through FragmentArgumentDelegate2.
 */
package app.unlock

import androidx.fragment.app.viewModels
import app.resid.StringResources
import app.screen2.AdSource
import app.screen2.FragmentArgumentDelegate2
import app.pdf.BaseSingleSuccessFragment
import com.elnetra.featuremain.filemanager.domain.PdfFile
import dagger.hilt.android.AndroidEntryPoint
import ui.unlock.viewmodel.UnlockEvent
import ui.unlock.viewmodel.UnlockViewModel

/** Success screen of an unlocked PDF (the unlock success screen, UnlockSuccessFragment elsewhere). */
@AndroidEntryPoint(BaseSingleSuccessFragment::class)
class UnlockFragment : Hilt_UnlockFragment<UnlockEvent, UnlockViewModel>() {
    override val filePath: String by lazy { "back_in_unlock_success" }
    override val bannerAdKey: String by lazy { "inline_single_success" }
    override val interstitialAdKey: String by lazy { "unlock_success_open_file" }
    override val analyticsKey: String by lazy { "event_unlock_success" }
    override val subtitle: String by lazy { "unlock_success_open_file" }

    override var pdfFile: PdfFile by FragmentArgumentDelegate2()

    /**
     * Scoped to requireParentFragment, so this screen and its parent share one UnlockViewModel.
     * The fragment must be nested in a parent fragment when the view model is first read, or
     * requireParentFragment throws.
     */
    override val screenViewModel: UnlockViewModel by viewModels({ requireParentFragment() })

    override val messageResId: Int by lazy { StringResources.unlock_pdf_success }
    override val screenArgs: AdSource = AdSource.UnlockSuccess

    override fun setupExtras() = Unit

    companion object
}
