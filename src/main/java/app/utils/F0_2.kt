/*
 * Turns the status bar icons dark over a dialog's window. A dialog that has no window is left
 * unchanged.
 */
package app.utils

import android.app.Dialog
import androidx.core.view.WindowCompat

object F0_2 {
    /** Dark status bar icons over the dialog's window. */
    @JvmStatic
    fun g(dialog: Dialog) {
        val window = dialog.window ?: return
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }
}
