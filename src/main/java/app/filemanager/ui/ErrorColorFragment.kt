/*
 * Extends RenamePdfSheet so that, whenever the base calls updateFileTypeColors, the error text is
 * coloured with the red_100 colour resolved from the current context.
 */
package app.filemanager.ui

import android.os.Bundle
import android.view.View
import app.resid.ColorRes

class ErrorColorFragment : RenamePdfSheet() {

    override fun updateFileTypeColors() {
        val errorColor = requireContext().getColor(ColorRes.red_100)

        binding.tvError.setTextColor(errorColor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
