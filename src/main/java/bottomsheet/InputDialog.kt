package bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Dialog asking for one line of text; [onConfirm] gets it and decides whether to dismiss.
 */
class InputDialog : DialogFragment() {

    var onConfirm: ((String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val input = EditText(requireContext()).apply {
            hint = args.getString(KEY_HINT)
            isSingleLine = true
            if (args.getInt(KEY_TYPE) == TYPE_NUMBER) {
                inputType = InputType.TYPE_CLASS_NUMBER
            }
        }
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(args.getString(KEY_TITLE))
            .setView(input)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok, null)
            .create()
        // The positive button does not close the dialog itself, so a rejected input keeps it open.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                onConfirm?.invoke(input.text.toString())
            }
        }
        return dialog
    }

    companion object {
        private const val KEY_TYPE = "KEY_TYPE"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_HINT = "KEY_HINT"
        const val TYPE_NUMBER = 1

        fun newInstance(type: Int, title: String, hint: String) =
            InputDialog().apply {
                arguments = Bundle().apply {
                    putInt(KEY_TYPE, type)
                    putString(KEY_TITLE, title)
                    putString(KEY_HINT, hint)
                }
            }
    }
}
