/*
 * Handles every click in InputBottomSheet, and the action code given at construction selects the
 * behavior. It works directly on the sheet's binding and public fields, so it must only run while
 * the sheet's view exists.
 */
package app.filemanager.ui

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.elnetra.featuremain.R
import views.hide

class InputClickListener(val dialog: InputBottomSheet, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val sheet = dialog

        when (action) {
            // Tapping the field hides any error shown by startShake.
            0 -> sheet.binding.tvError.hide()

            1 -> {
                sheet.binding.edtInput.setText("")
                sheet.binding.tvError.hide()
            }

            2 -> {
                // The flipped state is stored before the views change, so the next tap takes the
                // other branch. After each change of transformationMethod the cursor is moved back
                // to the end of the text.
                val visible = !sheet.passwordVisible
                sheet.passwordVisible = visible
                if (visible) {
                    sheet.binding.edtInput.transformationMethod = null
                    sheet.binding.edtInput.setSelection(sheet.binding.edtInput.length())
                    // The icon shows the opposite action: hide while the password is visible, show
                    // while it is masked.
                    sheet.binding.ivShowPass.setImageResource(R.drawable.ic_hide_password)
                    return
                }
                sheet.binding.edtInput.transformationMethod = PasswordTransformationMethod()
                sheet.binding.edtInput.setSelection(sheet.binding.edtInput.length())
                sheet.binding.ivShowPass.setImageResource(R.drawable.ic_show_password)
            }

            3 -> {
                sheet.onDismissAction?.invoke()
                sheet.dismiss()
            }

            else -> {
                // Any code other than 0 to 3, including 4, submits. Surrounding spaces are
                // trimmed, so "  abc " becomes "abc" and a spaces-only entry becomes an empty
                // string. The sheet stays open.
                val textTrim = sheet.binding.edtInput.text.toString().trim()
                sheet.onTextSubmit?.invoke(textTrim)
            }
        }
    }
}
