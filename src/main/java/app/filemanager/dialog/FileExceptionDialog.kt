/*
 * Shows a file error notice that ignores taps outside it, optionally tints its confirm button with
 * the file's colour, and reports each dismissal to onDismissListener.
 */
package app.filemanager.dialog

import android.content.DialogInterface
import app.screen2.FragmentArgumentDelegate
import lifecycle.FragmentBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import app.screen2.BaseSizedDialogFragment
import app.clicks.DebouncedClick
import app.resid.LayoutIds
import com.elnetra.featuremain.databinding.DialogFileExceptionBinding
import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.elnetra.featuremain.filemanager.domain.tintColorRes
import androidx.core.content.ContextCompat

/** Thông báo lỗi file. */

@AndroidEntryPoint(BaseSizedDialogFragment::class)
class FileExceptionDialog : Hilt_FileExceptionDialog(LayoutIds.dialog_file_exception) {
    private val binding: DialogFileExceptionBinding by FragmentBindingDelegate(::bindFileExceptionDialog)
    /**
     * Nullable argument; when it is absent the confirm button keeps its layout tint.
     */
    private val pdfFile: PdfFile? by FragmentArgumentDelegate()
    var onDismissListener: (() -> Unit)? = null

    override fun onReady() {
        // dialog is null when there is none, in which case this call is skipped.
        dialog?.setCanceledOnTouchOutside(false)
        DebouncedClick.of(binding.tvConfirm).onClick {
            dismiss()
        }
        val file = pdfFile
        if (file != null) {
            binding.tvConfirm.backgroundTintList = ContextCompat.getColorStateList(requireContext(), file.tintColorRes)
        }
    }

    /**
     * Runs on any dismissal, not only the confirm button; the listener fires before the base
     * handling.
     */
    override fun onDismiss(dialog: android.content.DialogInterface) {
        onDismissListener?.invoke()
        super.onDismiss(dialog)
    }

    companion object
}
