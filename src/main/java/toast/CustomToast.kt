/*
 * Wraps a SnackbarBuilder made for the given view: popup and messageView read from the builder on
 * each access, and the setters forward to it, with padding first turned from dimension resources
 * into pixels.
 */
package toast

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.google.android.material.snackbar.Snackbar
import snackbar.SnackbarBuilder

/** A short message on [view]'s window, placed and padded by resource: a [SnackbarBuilder]. */
class CustomToast(context: Context, view: View) {
    private val builder = SnackbarBuilder(context, view)

    val popup: Snackbar get() = builder.snackbar

    val messageView: TextView get() = builder.messageView

    fun positionAt(gravity: Int, offsetY: Int) = builder.setPosition(gravity, offsetY)

    fun setPadding(@DimenRes start: Int, @DimenRes top: Int, @DimenRes end: Int, @DimenRes bottom: Int) {
        // Dimensions come from the snackbar view's resources; e.g. 8dp at density 2 gives 16 px,
        // rounded to a whole pixel.
        val res = popup.view.resources
        builder.setPadding(
            res.getDimensionPixelSize(start),
            res.getDimensionPixelSize(top),
            res.getDimensionPixelSize(end),
            res.getDimensionPixelSize(bottom),
        )
    }

    fun setBackground(@DrawableRes drawableRes: Int) = builder.setBackground(drawableRes)
}
