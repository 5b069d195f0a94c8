/*
 * Handles the viewer's option menu for a fixed handler type. Type 0 receives a Boolean bookmark
 * toggle. Any other type receives the chosen OptionModeItem and dispatches on its id to
 * go-to-page, print, delete or share. Analytics events go through the toast fragment's analytics
 * manager, except sharing, which uses the activity's.
 */
package app.pdfview.actions

import app.analytics.AnalyticsLogger
import solverex.ActionDispatcher
import app.filemanager.dialog.ConfirmDeleteDialog
import app.filemanager.ui.BookmarkToastFragment
import com.artifex.mupdfdemo.utils.value
import com.elnetra.featuremain.model.OptionModeItem
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import filters.ShareHelper

class OptionMenuHandler(
    private val activity: BasePdfViewerActivity,
    private val contextHolder: BookmarkToastFragment,
    private val type: Int
) :
    (Any?) -> Unit {
    override fun invoke(param: Any?) {
        val fragment = contextHolder
        val pdfViewModel = activity.viewModel
        when (type) {
            0 -> {
                // The flag is stored on the current PDF first, so the event name below is chosen
                // from the stored value: bookmarks when true, unbookmarks when false.
                val isFavorite = param as Boolean
                pdfViewModel.currentPdf.isFavorite = isFavorite

                AnalyticsLogger.logEvent(
                    fragment.getAnalyticsManager(),
                    if (pdfViewModel.currentPdf.isFavorite) {
                        "bookmarks_in_the_menu_view"
                    } else {
                        "unbookmarks_in_the_menu_view"
                    }
                )
            }

            else -> {
                // A param that is not an OptionModeItem throws ClassCastException, and ids other
                // than 4 to 7 do nothing.
                when ((param as OptionModeItem).id) {
                    4 -> {
                        activity.showGoToPageDialog(pdfViewModel.pageCount)
                    }

                    5 -> {
                        AnalyticsLogger.logEvent(fragment.getAnalyticsManager(), "print")

                        pdfViewModel.printPdf2(activity)
                    }

                    6 -> {
                        val file = pdfViewModel.currentPdf
                        val confirmDeleteDialog = ConfirmDeleteDialog.newInstance(file)
                        // The dialog only asks for confirmation; the dispatcher set as its
                        // onConfirm callback is given the activity and the file.
                        val onConfirm1 = ActionDispatcher(23, activity, file)
                        confirmDeleteDialog.onConfirm = onConfirm1
                        confirmDeleteDialog.show(activity.supportFragmentManager, "DialogConfirmDeleteFile")
                    }

                    7 -> {
                        AnalyticsLogger.logEvent(activity.analyticsManager, "share_in_view")

                        ShareHelper.shareFile(
                            activity,
                            pdfViewModel.documentUri.path.value()
                        )
                    }
                }
            }
        }
    }
}
