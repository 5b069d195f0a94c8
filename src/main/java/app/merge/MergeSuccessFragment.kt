/*
 * This Hilt-injected screen is shown after a successful merge. It fills BaseMergeFragment's hooks
 * with the MergeSuccess ad source, fixed string keys and the merged PdfFile. Its MainViewModel is
 * scoped to the activity, so it shares that state with the activity's other fragments.
 */
package app.merge

import androidx.fragment.app.activityViewModels
import app.merge4.BaseMergeFragment
import app.screen2.AdSource
import app.screen2.FragmentArgumentDelegate2
import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.elnetra.featuremain.ui.main.MainAction
import com.elnetra.featuremain.ui.main.MainViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseMergeFragment::class)
class MergeSuccessFragment : Hilt_MergeSuccessFragment<MainAction, MainViewModel>() {

    companion object {
        /**
         * pdfFile is assigned after construction through FragmentArgumentDelegate2, not passed to
         * the constructor.
         */
        fun newInstance(pdfFile: PdfFile) = MergeSuccessFragment().apply { this.pdfFile = pdfFile }
    }

    override val viewModel: MainViewModel by activityViewModels()
    override val mergeResult: AdSource = AdSource.MergeSuccess
    override val title: String by lazy { "merge_success_title" }
    override val subtitle: String by lazy { "merge_success_subtitle" }
    override val label: String by lazy { "merge_success_button" }
    override val hint: String by lazy { "merge_success_description" }
    override val message: String by lazy { "merge_success_footer" }
    override var pdfFile: PdfFile by FragmentArgumentDelegate2()
    override val count: Int by lazy { 0 }

    override fun checkBackPrompt() {
        // The flag is cleared before the ad is requested, so the ad shows at most once until
        // something sets backInMergeSuccess again.
        if (appPreferences.backInMergeSuccess) {
            appPreferences.backInMergeSuccess = false
            adManager.showAd(requireActivity(), "back_in_merge_success")
        }
    }
}
