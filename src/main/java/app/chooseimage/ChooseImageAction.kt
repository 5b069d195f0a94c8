/*
 * Zero-argument action for the chooser screen, with the branch picked by the case index given at
 * construction. Case 0 runs the fragment's back handling. Any other index shows a warning snackbar
 * saying the photo is not valid, lifted above the chosen images bar.
 */
package app.chooseimage

import app.resid.DimenRes
import app.resid.DrawableIds
import app.resid.StringResources
import functional.ZeroArgFunction
import snackbar.SnackbarBuilder

class ChooseImageAction(
    private val owner: ChooseImageFragment<*, *>,
    private val caseIndex: Int,
) : ZeroArgFunction {
    override fun invoke(): Any {
        val fragment = owner
        return when (caseIndex) {
            0 -> {
                fragment.handleBackPressed()
                Unit
            }

            else -> {
                // Height is read when the action runs, so it reflects the bar's current layout;
                // e.g. a 200 px bar plus a 48 px margin lifts the snackbar by 248 px.
                val listHeight = fragment.binding.layoutChosenImage.height
                val margin = fragment.resources.getDimensionPixelSize(DimenRes._16dp)
                SnackbarBuilder(fragment.requireContext(), fragment.binding.root).apply {
                    messageView.text = fragment.getString(StringResources.msg_photo_is_not_valid)
                    messageView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableIds.ic_warning_file_error, 0, 0, 0)
                    // keep the message above the chosen images bar
                    setMargins(0, 0, 0, listHeight + margin)
                    snackbar.show()
                }
                Unit
            }
        }
    }
}
