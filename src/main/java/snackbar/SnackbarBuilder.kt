/*
 * Builds a snackbar with empty text and short duration and finds its message and action views by
 * the Material library's ids; requireViewById throws if either is missing. The setters only change
 * the snackbar's view and its layout parameters.
 */
package snackbar

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar

/**
 * A short message in a Material [snackbar] on [view]'s window: callers fill [messageView], then
 * place and show it.
 */
class SnackbarBuilder(context: Context, view: View) {
    val snackbar: Snackbar = Snackbar.make(context, view, "", Snackbar.LENGTH_SHORT)
    val messageView: TextView = ViewCompat.requireViewById(snackbar.view, R.id.snackbar_text)
    val actionView: TextView = ViewCompat.requireViewById(snackbar.view, R.id.snackbar_action)

    fun setBackground(@DrawableRes drawableRes: Int) {
        snackbar.view.setBackgroundResource(drawableRes)
    }

    fun setTextSize(@DimenRes sizeRes: Int) {
        // getDimension returns pixels, so the size is set in px units to avoid scaling it twice.
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, messageView.resources.getDimension(sizeRes))
    }

    /** Puts the snackbar at [gravity], [vOffset] pixels from the top or bottom edge it sits on. */
    fun setPosition(gravity: Int, vOffset: Int = 0) {
        val params = snackbar.view.layoutParams
        // Only coordinator and frame layout parameters carry gravity; other parents keep their own
        // placement.
        when (params) {
            is CoordinatorLayout.LayoutParams -> params.gravity = gravity
            is FrameLayout.LayoutParams -> params.gravity = gravity
        }
        if (params is ViewGroup.MarginLayoutParams) {
            // Masking leaves the vertical part, so TOP or END counts as top; BOTTOM or no vertical
            // gravity sets the bottom margin.
            if (gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.TOP) {
                params.topMargin = vOffset
            } else {
                params.bottomMargin = vOffset
            }
        }
        // Assigning the parameters back asks the view to lay itself out again.
        snackbar.view.layoutParams = params
    }

    fun setMargins(left: Int, top: Int, right: Int, bottom: Int) {
        val params = snackbar.view.layoutParams
        // Parents without margin parameters ignore the margins.
        if (params is ViewGroup.MarginLayoutParams) {
            params.setMargins(left, top, right, bottom)
        }
        snackbar.view.layoutParams = params
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        snackbar.view.setPadding(left, top, right, bottom)
    }

    fun setAction(text: CharSequence, onClick: () -> Unit) {
        // After the click the library also dismisses the snackbar.
        snackbar.setAction(text) { onClick() }
    }
}
