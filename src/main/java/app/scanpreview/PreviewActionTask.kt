/*
 * Maps a numeric action id onto one operation of a ScanPreviewFragment, run each time the task is
 * invoked. The id is fixed at construction, so each instance stands for a single action.
 */
package app.scanpreview

import app.analytics.AnalyticsLogger
import app.filemanager.dialog.ConfirmActionDialog
import app.resid.StringResources
import functional.ZeroArgFunction

class PreviewActionTask(private val fragment: ScanPreviewFragment, private val actionId:Int) : ZeroArgFunction {
    override fun invoke(): Any =
        when (actionId) {
            0 -> {
                with(fragment) {
                    addPage()
                }
            }
            1 -> {
                with(fragment) {
                    // Deletion is confirmed first. On confirm, a new task with id 7, which falls
                    // to the else branch, removes the selected scan files.
                    ConfirmActionDialog.newInstance(contentResId = StringResources.scan_confirm_delete_msg)
                        .apply {
                            onConfirm = { PreviewActionTask(fragment, 7).invoke() }
                        }
                        .show(childFragmentManager, null)
                }
            }
            2 -> {
                with(fragment) {
                    AnalyticsLogger.logEvent(screenType.name, "scan_preview_open_save_pdf_dialog")
                    showFilterDialog()
                }
            }
            3 -> {
                with(fragment) {
                    requireParentFragment()
                }
            }
            4 -> {
                with(fragment) {
                    AnalyticsLogger.logEvent(screenType.name, "scan_preview_remove_watermark_icon")
                    removeWatermark()
                }
            }
            5 -> {
                with(fragment) {
                    showBottomSheet(true)
                }
            }
            6 -> {
                with(fragment) {
                    // The filter dialog reopens only when closeAfterDismiss is set; otherwise id 6
                    // does nothing.
                    if (closeAfterDismiss) {
                        showFilterDialog()
                    }
                }
            }
            else -> {
                with(fragment) {
                    // Any id not matched above, including 7, deletes the adapter's selected items
                    // from the current scan folder through the view model.
                    previewViewModel.deleteScanFiles(scanFolder.folderId, scanPreviewAdapter.selectedItems)
                }
            }
        }

}
