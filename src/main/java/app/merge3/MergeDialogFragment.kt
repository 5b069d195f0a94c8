/*
 * Dialog that asks for the output file's name: newInstance sets the starting name, the owner
 * assigns onConfirm and onDismiss, and onReady fills the field and wires the buttons. Both buttons
 * close the dialog, cancel after calling onDismiss and confirm after calling onConfirm.
 */
package app.merge3

import androidx.core.widget.doOnTextChanged
import app.clicks.DebouncedClick
import app.screen2.BaseSizedDialogFragment
import app.screen2.FragmentArgumentDelegate2
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.DialogMergeFileNameBinding
import dagger.hilt.android.AndroidEntryPoint
import lifecycle.FragmentBindingDelegate
import views.ViewUtils

/** Asks for the name of the file to write, filled with [fileName]; confirm hands on the trimmed name. */
@AndroidEntryPoint(BaseSizedDialogFragment::class)
class MergeDialogFragment : Hilt_MergeDialogFragment(R.layout.dialog_merge_file_name) {

    val binding: DialogMergeFileNameBinding by FragmentBindingDelegate { fragment ->
        DialogMergeFileNameBinding.bind(fragment.requireView())
    }

    var fileName: String by FragmentArgumentDelegate2()

    var onConfirm: ((String) -> Unit)? = null

    /** Runs when the dialog is cancelled. */
    var onDismiss: (() -> Unit)? = null

    override fun onReady() {
        // Clear shows for any text; confirm needs a name that is not blank.
        binding.edtFileName.doOnTextChanged { s, _, _, _ ->
            ViewUtils.setVisible(binding.ivClear, !s.isNullOrEmpty())
            binding.btnConfirm.isEnabled = !s?.trim().isNullOrEmpty()
        }
        // Set after the listener is attached, so the listener runs for the starting name and the
        // clear and confirm buttons start in the matching state.
        binding.edtFileName.setText(fileName)
        binding.ivClear.setOnClickListener { binding.edtFileName.setText("") }
        DebouncedClick.of(binding.btnCancel).onClick { onDismiss?.invoke(); dismiss() }
        DebouncedClick.of(binding.btnConfirm).onClick {
            // e.g. "  Report " is handed on as "Report"; onDismiss is not called on this path.
            onConfirm?.invoke(binding.edtFileName.text.toString().trim())
            dismiss()
        }
    }

    companion object {
        fun newInstance(fileName: String) = MergeDialogFragment().apply { this.fileName = fileName }
    }
}
