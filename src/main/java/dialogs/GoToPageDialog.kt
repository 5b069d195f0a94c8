package dialogs

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.elnetra.featuremain.R
import com.elnetra.featuremain.filemanager.domain.PdfFile

/**
 * Asks for a page number of the document. A number from 1 to its page count (any positive number
 * while the count is unknown) goes to [onPageSelected] counted from 0; anything else keeps the
 * dialog open.
 */
class GoToPageDialog : DialogFragment() {

    var onPageSelected: ((Int) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val pageCount = requireArguments().getInt(KEY_PAGE_COUNT)
        val input = EditText(requireContext()).apply {
            hint = getString(R.string.pdfview_input_page_number_hint, if (pageCount > 0) pageCount.toString() else "")
            isSingleLine = true
            inputType = InputType.TYPE_CLASS_NUMBER
        }
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.pdfview_go_to_page)
            .setView(input)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok, null)
            .create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val page = input.text.toString().toIntOrNull() ?: return@setOnClickListener
                if (page >= 1 && (pageCount <= 0 || page <= pageCount)) onPageSelected?.invoke(page - 1)
            }
        }
        return dialog
    }

    companion object {
        private const val KEY_PAGE_COUNT = "KEY_PAGE_COUNT"

        fun newInstance(doc: PdfFile) = GoToPageDialog().apply {
            arguments = Bundle().apply { putInt(KEY_PAGE_COUNT, doc.pageCount) }
        }
    }
}
