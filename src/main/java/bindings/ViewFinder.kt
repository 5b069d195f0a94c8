/*
 * Finds a descendant view by id below rootView through ViewBindings, and returns null when none
 * matches.
 */
package bindings

import android.view.View
import androidx.viewbinding.ViewBindings

/** Looks a view up by id below [rootView], as the generated view bindings do. */
object ViewFinder {
    @JvmStatic
    fun findChildView(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)
}
