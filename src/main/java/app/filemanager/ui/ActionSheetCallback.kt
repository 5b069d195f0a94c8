/*
 * Acts as one function object that ActionBottomSheet can use for two different callbacks, chosen
 * by the type fixed at construction. For an option pick it logs the item, dismisses the sheet and
 * then forwards the item to onOptionSelected. For a dark mode change it builds a custom toast over
 * the sheet's root, places it bottom-centred and raised by 16dp plus the header height, shows it
 * and then forwards the flag to onDarkModeChanged.
 */
package app.filemanager.ui

import android.view.Gravity
import app.resid.DimenRes
import app.resid.DrawableIds
import app.resid.StringResources
import com.artifex.mupdfdemo.utils.AppLogger
import com.elnetra.featuremain.model.OptionModeItem
import toast.CustomToast

// Callbacks of ActionBottomSheet: type 0 handles a selected option, any other type a dark mode toggle
class ActionSheetCallback(private val sheet: ActionBottomSheet, private val type: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException for null or any other type, so type 0 must
                // only ever receive OptionModeItem values.
                val item = value as OptionModeItem
                AppLogger.d("ActionCommonBottomSheet onItemSelected: $item")
                // The sheet is dismissed before the listener runs, so the listener is called on a
                // sheet that is already closing.
                sheet.dismiss()
                sheet.onOptionSelected?.invoke(item)
            }
            else -> {
                // Any value that is not a Boolean, including null, makes this cast throw.
                val isDarkMode = value as Boolean
                val toast = CustomToast(sheet.requireContext(), sheet.binding.root)
                val messageView = toast.messageView
                messageView.text = sheet.getString(
                    if (isDarkMode) StringResources.dark_mode_on else StringResources.dark_mode_off
                )
                // The header height is read when the toast is shown and is 0 if the header has not
                // been laid out yet.
                val headerHeight = sheet.binding.headerView.height
                // Example: with 16dp resolving to 32px and a 120px header, the toast is raised
                // 152px from the bottom.
                toast.positionAt(
                    gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                    offsetY = sheet.resources.getDimensionPixelSize(DimenRes._16dp) + headerHeight
                )
                messageView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableIds.ic_dark_mode_enable, 0, 0, 0)
                toast.setPadding(
                    DimenRes._16dp,
                    DimenRes._8dp,
                    DimenRes._16dp,
                    DimenRes._8dp,
                )
                toast.popup.show()
                // The listener gets the original value only after the toast is already showing.
                sheet.onDarkModeChanged?.invoke(value)
            }
        }
    }
}
