/*
 * Maps a click to an action on GoToPageSheet by the code given at construction: 0 dismisses, 1
 * submits the trimmed input, 2 hides the error, and any other code clears the input and error.
 */
package app.filemanager.ui

import android.view.View

import views.ViewUtils

class ActionClickListener(val dialog: GoToPageSheet, val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> dialog.dismiss()
            1 -> dialog.goToPage(dialog.binding.edtInput.text.toString().trim())
            2 -> ViewUtils.hide(dialog.binding.tvError)
            else -> {
                dialog.binding.edtInput.setText("")
                ViewUtils.hide(dialog.binding.tvError)
            }
        }
    }
}
