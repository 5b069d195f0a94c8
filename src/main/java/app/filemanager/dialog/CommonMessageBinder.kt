/*
 * Binds the common message dialog by finding its confirm button and content text in the fragment's
 * root view, which must be a LinearLayoutCompat; the first missing child raises a
 * NullPointerException.
 */
package app.filemanager.dialog

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.resid.ViewIds
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.elnetra.featuremain.databinding.DialogCommonMessageBinding

fun bindCommonMessageDialog(fragment: Fragment): DialogCommonMessageBinding {
    val view = fragment.requireView()
    var id = ViewIds.tv_confirm
    val tvConfirm = ViewBindings.findChildViewById<MaterialButton>(view, id)
    if (tvConfirm != null) {
        id = ViewIds.tv_content
        val tvContent = ViewBindings.findChildViewById<MaterialTextView>(view, id)
        if (tvContent != null) {
            return DialogCommonMessageBinding(
                view as LinearLayoutCompat,
                tvConfirm,
                tvContent
            )
        }
    }
    // id still holds whichever lookup failed, so the message names tv_confirm or tv_content
    // accordingly.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
}
