/*
 * Handles a choice made in an options bottom sheet of the PDF viewer. For kind 0 the value is a
 * Boolean favorite flag. For any other kind the value must be an OptionModeItem, whose id picks
 * go-to-page, print or delete, and other ids do nothing.
 */
package app.pdfview.actions

import android.app.Activity
import android.content.Intent
import app.analytics.AnalyticsLogger
import app.filemanager.dialog.ConfirmDeleteDialog
import app.screen2.BaseBottomSheetDialogFragment
import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.elnetra.featuremain.model.OptionModeItem
import com.elnetra.featuremain.ui.pdfview.PdfViewerActivity

class OptionSelectionHandler(
    private val activity: PdfViewerActivity,
    private val options: BaseBottomSheetDialogFragment, private val kind: Int,
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                // The cast throws if kind 0 receives a non-Boolean, and the logged event name
                // follows the flag just stored.
                val isFavorite = value as Boolean
                activity.viewModel.currentPdf.isFavorite = isFavorite
                AnalyticsLogger.logEvent(options.analyticsManager, if (activity.viewModel.currentPdf.isFavorite) "bookmarks_in_the_menu_view" else "unbookmarks_in_the_menu_view")
                return
            }
        }
        when ((value as OptionModeItem).id) {
            4 -> activity.showGoToPageDialog(activity.viewModel.pageCount)
            5 -> {
                AnalyticsLogger.logEvent(options.analyticsManager, "print")
                activity.viewModel.printPdf2(activity)
            }
            6 -> {
                val pdfFile = activity.viewModel.currentPdf
                ConfirmDeleteDialog.newInstance(pdfFile).apply {
                    // On confirm, the file handed to this callback is returned to the caller under
                    // "PdfFile" with RESULT_OK before the activity finishes.
                    onConfirm = { file: PdfFile ->
                        activity.setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra("PdfFile", file)
                        })
                        activity.finish()
                    }
                    show(activity.supportFragmentManager, "DialogConfirmDeleteFile")
                }
            }
        }
    }
}
