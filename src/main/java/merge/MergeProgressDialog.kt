/*
 * Reads the merge progress from the MergeViewModel two fragments up and hands it to the base
 * dialog, with the merging title.
 */
package merge

import androidx.fragment.app.viewModels
import app.merge2.MergeViewModel
import app.pdf.BaseMergeProgressDialog
import app.resid.StringResources
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.StateFlow

/** The running merge's progress; shown over the merge screen, whose host holds the merge. */
@AndroidEntryPoint(BaseMergeProgressDialog::class)
class MergeProgressDialog : Hilt_MergeProgressDialog() {

    /**
     * The dialog must be a child of a fragment that itself has a parent; otherwise
     * requireParentFragment throws.
     */
    private val viewModel: MergeViewModel by viewModels({ requireParentFragment().requireParentFragment() })

    override val progressFlow: StateFlow<Int>
        get() = viewModel.mergeProgress

    override val titleResId: Int = StringResources.all_merging_in_progress
}
