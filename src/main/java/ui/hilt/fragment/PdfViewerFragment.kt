package ui.hilt.fragment

import androidx.fragment.app.viewModels
import app.screen2.AdSource
import app.screen2.FragmentArgumentDelegate2
import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.elnetra.featuremain.ui.pdfview.PdfViewerEvent
import pdfviewer.PdfViewerViewModel
import solverex.LazyInitializer

class PdfViewerFragment : HiltInjectableFragment<PdfViewerEvent, PdfViewerViewModel>() {
    companion object {
    }

    /**
     * Each value is built once on first read by the LazyInitializer for that number and cast on
     * every read, so a wrong type throws a ClassCastException.
     */
    private val titleLazy = lazy(LazyInitializer(4))
    override val filePath: String get() = titleLazy.value as String

    private val subtitleLazy = lazy(LazyInitializer(5))
    override val bannerAdKey: String get() = subtitleLazy.value as String

    /**
     * Both this and subtitleValueLazy use initializer 6, so interstitialAdKey and subtitle are
     * built by the same initializer, each in its own lazy.
     */
    private val emptyMessageLazy = lazy(LazyInitializer(6))
    override val interstitialAdKey: String get() = emptyMessageLazy.value as String
    private val analyticsKeyLazy = lazy(LazyInitializer(7))
    override val analyticsKey: String get() = analyticsKeyLazy.value as String
    private val subtitleValueLazy = lazy(LazyInitializer(6))
    override val subtitle: String get() = subtitleValueLazy.value as String

    override val pdfFile: PdfFile by FragmentArgumentDelegate2()

    /**
     * The view model is scoped to the parent fragment, so sibling fragments under the same parent
     * share one instance, and this fails when there is no parent.
     */
    override val viewModel: PdfViewerViewModel by viewModels({ requireParentFragment() })

    private val messageResIdLazy = lazy(LazyInitializer(8))
    override val messageResId: Int get() = (messageResIdLazy.value as Number).toInt()
    override val lockState: AdSource = AdSource.LockSuccess

    override fun setupExtras() = Unit
}
