/*
 * Specialises the main screen's feedback: a different delete-success string, bookmark toasts with
 * no icons, and a styled rename toast. On success, the rename toast offers an action that reopens
 * the renamed file through the shared handleEvent path. All navigation and event handling stay in
 * BaseMainActivity.
 */
package com.elnetra.featuremain.ui.main

import android.view.Gravity
import com.elnetra.featuremain.R
import com.elnetra.featuremain.filemanager.domain.PdfFile
import dagger.hilt.android.AndroidEntryPoint
import snackbar.SnackbarBuilder

@AndroidEntryPoint(BaseMainActivity::class)
class MainActivity : Hilt_MainActivity() {
    /**
     * Read by the DeleteResultAction branch in BaseMainActivity in place of the base's text.
     */
    override val deleteSuccessRes: Int = R.string.delete_success_office

    /**
     * Both cases clear any icon, and the bookmark background is set only on removal, the reverse
     * of the base version.
     */
    override fun showBookmarkToast(isSave: Boolean) {
        val toast = SnackbarBuilder(this, binding.root)
        if (isSave) {
            toast.messageView.text = getString(R.string.toast_file_added_favourite)
            toast.messageView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            toast.messageView.text = getString(R.string.toast_file_remove_favourite)
            toast.messageView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            toast.setBackground(R.drawable.bg_bookmark_toast)
        }
        toast.snackbar.show()
    }

    override fun showRenameToast(isSuccess: Boolean, pdfFile: PdfFile?) {
        val toast = SnackbarBuilder(this, binding.root)
        if (isSuccess) {
            toast.messageView.text = getString(R.string.rename_success)
            toast.messageView.setTextColor(getColor(R.color.white))
            toast.actionView.setTextColor(getColor(R.color.white))
            // Moves the toast to the bottom centre, lifted by the _80dp dimension.
            toast.setPosition(
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                resources.getDimensionPixelSize(R.dimen._80dp)
            )
            toast.setAction(getString(R.string.all_view)) {
                // If pdfFile is null, the action returns without opening anything, although the
                // button is still shown.
                handleEvent(OpenPdfViewerAction(pdfFile ?: return@setAction))
            }
            toast.actionView.setPadding(
                resources.getDimensionPixelSize(R.dimen._8dp),
                resources.getDimensionPixelSize(R.dimen._4dp),
                resources.getDimensionPixelSize(R.dimen._8dp),
                resources.getDimensionPixelSize(R.dimen._4dp)
            )
            toast.actionView.background = getDrawable(R.drawable.bg_radius_16_stroke_white)
            // Shows the success toast for 4,000 ms, long enough to tap the view action. The
            // failure toast keeps its default duration.
            toast.snackbar.setDuration(4_000)
        } else {
            toast.messageView.text = getString(R.string.rename_fail)
        }
        toast.snackbar.show()
    }
}
