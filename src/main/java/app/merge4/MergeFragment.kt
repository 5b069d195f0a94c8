/*
 * Configures the merge screen with its texts, the file read from the arguments and a view model
 * shared with the parent fragment. It also sets the file limit and shows an interstitial after a
 * successful merge.
 */
package app.merge4

import androidx.fragment.app.viewModels

import app.merge2.MergeEvent
import app.merge2.MergeViewModel
import app.screen.BaseEventViewModel
import app.screen2.AdSource
import app.screen2.FragmentArgumentDelegate2
import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.elnetra.featuremain.R
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_MergeFragment as a subclass of BaseMergeFragment, and this class extends it
 * to receive injection.
 */
@AndroidEntryPoint(BaseMergeFragment::class)
class MergeFragment : Hilt_MergeFragment<MergeEvent, MergeViewModel>() {

    override val title: String by lazy { getString(R.string.merge_tools) }
    override val subtitle: String by lazy { getString(R.string.select_the_files_you_want_to_merge_with_your_current_file) }
    override val label: String by lazy { getString(R.string.pdf_file) }
    /**
     * The hint formats the same limit that count returns, so the two stay in step.
     */
    override val hint: String by lazy { getString(R.string.select_up_to_n_files, Constants.MAX_MERGE_FILES) }
    override val message: String by lazy { getString(R.string.pdf_file) }
    override val pdfFile: PdfFile by FragmentArgumentDelegate2()
    /**
     * The view model is scoped to the parent fragment, so it is shared with the parent and
     * outlives this fragment; requireParentFragment throws if there is no parent.
     */
    override val viewModel: BaseEventViewModel by viewModels<MergeViewModel>({ requireParentFragment() })
    override val count: Int by lazy { Constants.MAX_MERGE_FILES }
    override val mergeResult: AdSource = AdSource.MergeSuccess

    override fun showMergeSuccess() {
        // The interstitial is shown only once; the flag is cleared before showing it.
        if (remoteConfig.shouldShowSuccessInter) {
            remoteConfig.shouldShowSuccessInter = false
        } else return
        adManager.showAd(
            activity = requireActivity(),
            adId = "back_in_merge_success",
        )
    }

    companion object {
        /**
         * Putting the file in the arguments bundle keeps it across fragment recreation.
         */
        fun newInstance(pdfFile: PdfFile) = MergeFragment().apply { arguments = bundleOf("pdfFile" to pdfFile) }
    }
}
