/*
 * Binds the delete confirmation dialog by checking for five children in a LinearLayoutCompat root:
 * file icon, content text, two buttons and title. The title is only required to exist and is not
 * passed into the binding.
 */
package app.filemanager.dialog

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.resid.ViewIds
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.elnetra.featuremain.databinding.DialogConfirmDeleteBinding

fun bindConfirmDeleteDialog(fragment: Fragment): DialogConfirmDeleteBinding {
    val view = fragment.requireView()
    // Lookups run in nesting order, and id keeps the ID last tried so the error reports the first
    // view that is absent.
    var id = ViewIds.ivFile
    val ivFile = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
    if (ivFile != null) {
        id = ViewIds.tv_content
        val tvContent = ViewBindings.findChildViewById<MaterialTextView>(view, id)
        if (tvContent != null) {
            id = ViewIds.tv_negative
            val tvNegative = ViewBindings.findChildViewById<MaterialButton>(view, id)
            if (tvNegative != null) {
                id = ViewIds.tv_positive
                val tvPositive = ViewBindings.findChildViewById<MaterialButton>(view, id)
                if (tvPositive != null) {
                    id = ViewIds.tv_title
                    // A missing tv_title still fails the bind even though the binding has no field
                    // for it.
                    if (ViewBindings.findChildViewById<MaterialTextView>(view, id) != null) {
                        return DialogConfirmDeleteBinding(
                            view as LinearLayoutCompat,
                            ivFile,
                            tvContent,
                            tvNegative,
                            tvPositive
                        )
                    }
                }
            }
        }
    }
    // getResourceName converts the failing numeric ID to a readable name for the exception
    // message.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
}
