/*
 * Specialises PdfOptionsSheet in three ways. The file tag row follows the flag it is given. The
 * favourite action is hidden once the base listeners are bound. Adding or removing a favourite
 * shows a bottom-centred custom toast whose text and background follow the isAdded flag.
 */
package app.filemanager.ui

import android.view.Gravity
import app.resid.DimenRes
import app.resid.DrawableIds
import app.resid.StringResources
import toast.CustomToast

class FavouriteToastFragment : PdfOptionsSheet() {

    override fun setFileTagVisible(isTag: Boolean) {
        binding.layoutFileTag.setVisible(isTag)
    }

    override fun showFavouriteToast(isAdded: Boolean) {
        CustomToast(requireContext(), binding.layoutParent).apply {
            messageView.text = if (isAdded) {
                getString(StringResources.toast_file_added_favourite)
            } else {
                getString(StringResources.toast_file_remove_favourite)
            }

            // The offset adds the full parent layout height to 16dp, so a taller layout pushes the
            // toast higher.
            val parentHeight = binding.layoutParent.height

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
            setBackground(if (isAdded) DrawableIds.bg_bookmark_toast else DrawableIds.bg_default_toast)
            popup.show()
        }
    }

    override fun bindListeners() {
        // The base listeners are bound first and the action is hidden afterwards, so the base
        // wiring still runs unchanged.
        super.bindListeners()

        binding.tvActionFavorite.hide()
    }
}
