/*
 * Wraps a view so its clicks go through the debounce in ViewUtils.setOnClick; create one with
 * of(view).
 */
package app.clicks

import android.view.View
import views.ViewUtils

/** A view's click, dropped within 500 ms of the last accepted one (ViewUtils.setOnClick). */
class DebouncedClick private constructor(val view: View) {

    fun onClick(action: () -> Any?) = ViewUtils.setOnClick(view, action)

    /**
     * The listener receives the wrapped view itself.
     */
    fun onClick(listener: View.OnClickListener) = ViewUtils.setOnClick(view) { listener.onClick(view) }

    companion object {
        @JvmStatic
        fun of(view: View) = DebouncedClick(view)
    }
}
