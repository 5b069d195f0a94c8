/*
 * Base for the result screens that share one layout: subclasses give the texts, the produced file,
 * the view model and the ad source, and setupViews fills the title, subtitle and file name. The
 * base's onScreenReady and resetState forward to the showMergeSuccess and checkBackPrompt hooks,
 * which do nothing unless a subclass overrides them.
 */
package app.merge4

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.screen.BaseEventViewModel
import app.screen2.AdSource
import app.screen2.FragmentInjector
import base.BindingBase
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.FragmentMergeSuccessBinding
import com.elnetra.featuremain.filemanager.domain.PdfFile
import java.util.Date
import lifecycle.FragmentBindingDelegate
import viewer.startPdfView
import views.setOnClick

/**
 * Result screen of a finished job (merge, image to PDF, scan): its title and the produced PDF,
 * which Open opens. A screen may show its ad when it is ready, or on back before leaving.
 */
abstract class BaseMergeFragment<E : BindingBase, VM : BaseEventViewModel> :
    FragmentInjector(R.layout.fragment_merge_success) {

    abstract val title: String
    abstract val subtitle: String
    abstract val label: String
    abstract val hint: String
    abstract val message: String
    abstract val pdfFile: PdfFile
    abstract val viewModel: BaseEventViewModel
    abstract val count: Int
    abstract val mergeResult: AdSource

    open fun showMergeSuccess() {
    }

    open fun checkBackPrompt() {
    }

    override val binding: FragmentMergeSuccessBinding by FragmentBindingDelegate { fragment ->
        FragmentMergeSuccessBinding.bind(fragment.requireView())
    }

    override val screenViewModel: BaseEventViewModel
        get() = viewModel

    override val screenArgs: AdSource
        get() = mergeResult

    override fun setupViews() {
        binding.tvTitle.text = title
        binding.tvSubtitle.text = subtitle
        binding.tvFileName.text = pdfFile.fileName
        // Opens a copy stamped with the current time as its latest view; pdfFile itself is not
        // changed.
        binding.tvOpen.setOnClick { requireActivity().startPdfView(pdfFile.copy(latestView = Date())) }
    }

    override fun onScreenReady() {
        showMergeSuccess()
    }

    override fun resetState() {
        // checkBackPrompt runs before the base's reset, so whatever the reset clears is still
        // there when the hook runs.
        checkBackPrompt()
        super.resetState()
    }

    override fun applyInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        binding.root.updatePadding(insets.left, insets.top, insets.right, insets.bottom)
        return WindowInsetsCompat.CONSUMED
    }
}
