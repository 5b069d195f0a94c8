package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds a view by id below a binding's root, as generated bindings do. */
object ViewLookup {
    fun findChild(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)
}
