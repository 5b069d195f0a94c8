/*
 * Binds the generic confirm dialog by finding its content, negative, positive and title views in
 * order inside a LinearLayoutCompat root, returning the binding only when all four exist.
 */
package app.filemanager.dialog

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.resid.ViewIds
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.elnetra.featuremain.databinding.DialogConfirmActionBinding

fun bindConfirmActionDialog(fragment: Fragment): DialogConfirmActionBinding {
    val view = fragment.requireView()
    // Each successful lookup reassigns id before the next one, so on failure id points at the
    // first child that was missing.
    var id = ViewIds.tv_content
    val tvContent = ViewBindings.findChildViewById<MaterialTextView>(view, id)
    if (tvContent != null) {
        id = ViewIds.tv_negative
        val tvNegative = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (tvNegative != null) {
            id = ViewIds.tv_positive
            val tvPositive = ViewBindings.findChildViewById<MaterialButton>(view, id)
            if (tvPositive != null) {
                id = ViewIds.tv_title
                val tvTitle = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                if (tvTitle != null) {
                    return DialogConfirmActionBinding(
                        view as LinearLayoutCompat,
                        tvContent,
                        tvNegative,
                        tvPositive,
                        tvTitle
                    )
                }
            }
        }
    }
    // Only reached when one of the nested checks fails; the NullPointerException carries that
    // view's resource name.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
}
