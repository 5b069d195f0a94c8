/*
 * Hilt-injected fragment that supplies the values its generated base class requires. It returns
 * fixed string constants for its key and text properties, a string resource id, the LockSuccess ad
 * source and a PdfFile held by an argument delegate. Its LockViewModel is shared with the parent
 * fragment.
 */
package ui.hilt.fragment

import androidx.fragment.app.viewModels
import app.resid.StringResources
import app.screen2.AdSource
import app.screen2.FragmentArgumentDelegate2
import com.elnetra.featuremain.filemanager.domain.PdfFile
import lock.LockState
import lock.LockViewModel
import app.pdf.BaseSingleSuccessFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseSingleSuccessFragment::class)
class PdfViewerFragment : Hilt_PdfViewerFragment<LockState, LockViewModel>() {
    companion object {
    }

    /**
     * Each lazy wraps a constant string, so every getter returns the same value each time, and the
     * String casts always succeed.
     */
    private val titleLazy = lazy { "back_in_lock_success" }
    override val filePath: String get() = titleLazy.value as String

    private val subtitleLazy = lazy { "inline_single_success" }
    override val bannerAdKey: String get() = subtitleLazy.value as String

    private val emptyMessageLazy = lazy { "lock_success_open_file" }
    override val interstitialAdKey: String get() = emptyMessageLazy.value as String
    private val analyticsKeyLazy = lazy { "event_lock_success" }
    override val analyticsKey: String get() = analyticsKeyLazy.value as String
    private val subtitleValueLazy = lazy { "lock_success_open_file" }
    override val subtitle: String get() = subtitleValueLazy.value as String

    override var pdfFile: PdfFile by FragmentArgumentDelegate2()

    /**
     * Passing requireParentFragment as the owner scopes the view model to the parent fragment, so
     * both fragments share one LockViewModel. The first access throws if there is no parent
     * fragment.
     */
    override val screenViewModel: LockViewModel by viewModels({ requireParentFragment() })

    private val messageResIdLazy = lazy { StringResources.lock_pdf_success }
    override val messageResId: Int get() = (messageResIdLazy.value as Number).toInt()
    override val screenArgs: AdSource = AdSource.LockSuccess

    override fun setupExtras() = Unit
}
