package click

import android.view.View
import views.onClick

/**
 * Click handling of one view.
 */
class ClickHelper private constructor(private val view: View) {

    fun onClick(action: () -> Unit) {
        view.onClick(action)
    }

    companion object {
        fun of(view: View) = ClickHelper(view)
    }
}
