/*
 * Wraps one view so a lambda taking that view becomes its click listener; instances come only from
 * of.
 */
package click

import android.view.View

/** Click listener setup for one view. */
class ClickHandler private constructor(private val view: View) {
    fun setListener(listener: (View) -> Unit) {
        view.setOnClickListener(listener)
    }

    companion object {
        fun of(view: View) = ClickHandler(view)
    }
}
