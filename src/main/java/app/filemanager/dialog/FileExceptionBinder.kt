/*
 * Binds the file error dialog, whose only required child is the confirm button inside a
 * LinearLayoutCompat root.
 */
package app.filemanager.dialog

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.resid.ViewIds
import com.google.android.material.button.MaterialButton
import com.elnetra.featuremain.databinding.DialogFileExceptionBinding

fun bindFileExceptionDialog(fragment: Fragment): DialogFileExceptionBinding {
    val view = fragment.requireView()
    val id = ViewIds.tv_confirm
    val tvConfirm = ViewBindings.findChildViewById<MaterialButton>(view, id)
    if (tvConfirm == null) {
        // With a single lookup the failing ID is always tv_confirm, reported by its resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    return DialogFileExceptionBinding(
        view as LinearLayoutCompat,
        tvConfirm
    )
}
