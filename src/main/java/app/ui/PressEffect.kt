/*
 * Scales a view to 96% over 100 ms on touch down and back to 100% on up or cancel. The listener
 * returns false, so the view's own click handling still runs. It replaces any earlier touch
 * listener and returns the view for chaining.
 */
package app.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Shrinks a view a little while it is pressed. */
object PressEffect {
    @SuppressLint("ClickableViewAccessibility")
    fun <T : View> bindPressEffect(view: T): T {
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.96f).scaleY(0.96f).setDuration(100).start()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
            }
            false
        }
        return view
    }
}
