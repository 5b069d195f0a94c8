/*
 * Shows a toast saying whether the current file was added to or removed from favourites, based on
 * the isBookmarked flag. The toast is bottom-centred and raised by 16dp plus the header height.
 * Its background switches to the bookmark style when the file is bookmarked.
 */
package app.filemanager.ui

import android.view.Gravity
import app.resid.DimenRes
import app.resid.DrawableIds
import app.resid.StringResources
import toast.CustomToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ActionBottomSheet::class)
class BookmarkToastFragment : Hilt_BookmarkToastFragment() {

    override fun showBookmarkToast() {
        CustomToast(requireContext(), binding.root).apply {
            messageView.text = if (isBookmarked) {
                getString(StringResources.toast_file_added_favourite)
            } else {
                getString(StringResources.toast_file_remove_favourite)
            }

            // This is 0 if the header has not been measured yet, which leaves only the 16dp
            // offset.
            val parentHeight = binding.headerView.height

            positionAt(
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                offsetY = resources.getDimensionPixelSize(DimenRes._16dp) + parentHeight
            )
            setPadding(
                DimenRes._16dp,
                DimenRes._8dp,
                DimenRes._16dp,
                DimenRes._8dp,
            )
            // Background and message both follow isBookmarked, so the text and the style always
            // agree.
            setBackground(if (isBookmarked) DrawableIds.bg_bookmark_toast else DrawableIds.bg_default_toast)
            popup.show()
        }
    }

}
