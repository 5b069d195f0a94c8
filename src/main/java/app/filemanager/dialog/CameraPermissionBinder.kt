/*
 * Binds the camera permission dialog's views by looking up four required children in the
 * fragment's root view, nesting each lookup so it runs only when the previous one succeeded.
 */
package app.filemanager.dialog

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.resid.ViewIds
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.elnetra.featuremain.databinding.DialogRequestCameraPermissionBinding

fun bindCameraPermissionDialog(fragment: Fragment): DialogRequestCameraPermissionBinding {
    val view = fragment.requireView()
    // id always holds the last ID looked up, so when a lookup fails the exception below names that
    // first missing view rather than any later one.
    var id = ViewIds.btn_later
    val btnLater = ViewBindings.findChildViewById<MaterialButton>(view, id)
    if (btnLater != null) {
        id = ViewIds.btn_open_setting
        val btnOpenSetting = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (btnOpenSetting != null) {
            id = ViewIds.iv_permisstion_below_10
            val ivPermisstionBelow10 = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
            if (ivPermisstionBelow10 != null) {
                id = ViewIds.tv_title
                val tvTitle = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                if (tvTitle != null) {
                    // The root is cast to FrameLayout, so a layout with another root type fails
                    // here with ClassCastException even when every child is found.
                    return DialogRequestCameraPermissionBinding(
                        view as FrameLayout,
                        btnLater,
                        btnOpenSetting,
                        ivPermisstionBelow10,
                        tvTitle
                    )
                }
            }
        }
    }
    // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
    // resource name for the message.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
}
