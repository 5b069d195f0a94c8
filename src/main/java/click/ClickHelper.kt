/*
 * Passes a no-argument action to the view's setOnClick extension, so callers need no view
 * parameter; instances come only from of.
 */
package click

import android.view.View
import views.setOnClick

/**
 * Click handling of one view.
 */
class ClickHelper private constructor(private val view: View) {

    fun onClick(action: () -> Unit) {
        view.setOnClick(action)
    }

    companion object {
        fun of(view: View) = ClickHelper(view)
    }
}
