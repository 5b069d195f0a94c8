package app.action

import extensions.logEvent
import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.elnetra.featuremain.ui.main.MainAction

/** Action handler: merge flow ([caseIndex]==0) hoặc split flow (còn lại). */
internal class MergeSplitCallback(
    /** Tracking event. */
    private val tracker: MainHostFragment,
    /** Fragment host sở hữu state. */
    private val host: MainHostFragment,
    /** Chọn merge vs. split branch. */
    private val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // Both branches expect a PdfFile; any other argument throws before anything is logged.
        val file = arg as PdfFile
        when (caseIndex) {
            0 -> {
                // The analytics event is logged before the merge action is sent.
                tracker.analyticsManager.logEvent("merge_in_the_menu_list")
                host.filesViewModel.sendEvent(MainAction.OpenMergeFlow(file))
            }
            else -> {
                // Any caseIndex other than 0 takes the split branch.
                tracker.analyticsManager.logEvent("split_in_the_menu_list")
                host.filesViewModel.sendEvent(MainAction.OpenSplitFlow(file))
            }
        }
        return Unit
    }
}
