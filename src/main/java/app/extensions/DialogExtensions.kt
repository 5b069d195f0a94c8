/*
 * Switches a dialog's window to edge-to-edge drawing: the decor stops fitting system windows, and
 * both system bars become transparent.
 */
package app.extensions

import android.app.Dialog
import android.graphics.Color
import androidx.core.view.WindowCompat

/** Lets the dialog's window draw behind transparent system bars; its views take the insets. */
fun Dialog.enableEdgeToEdge() {
    // A dialog with no window is left as it is.
    val window = window ?: return
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
}
