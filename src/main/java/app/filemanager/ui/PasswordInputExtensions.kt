/*
 * Small EditText helpers for the password field.
 */
package app.filemanager.ui

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

/** Puts the cursor after the last character. */
internal fun EditText.moveCursorToEnd() {
    setSelection(text.length)
}

/** Hands [action] the text after each change. */
internal fun EditText.afterTextChanged(action: (String) -> Unit) {
    // A null Editable is passed on as an empty string, so action never receives null.
    doAfterTextChanged { action(it?.toString().orEmpty()) }
}
