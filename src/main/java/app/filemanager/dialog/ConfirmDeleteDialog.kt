/*
 * Defines the base delete confirmation dialog: onReady fills the message through bindContent, the
 * negative button just closes and the positive button runs onConfirm before closing. newInstance
 * creates the DeleteFileConfirmDialog subclass and stores the file to delete.
 */
package app.filemanager.dialog

import app.screen2.FragmentArgumentDelegate2
import lifecycle.FragmentBindingDelegate
import app.clicks.DebouncedClick
import app.screen2.BaseSizedDialogFragment
import app.files.formatFileSize
import app.resid.LayoutIds
import app.resid.StringResources
import com.elnetra.featuremain.databinding.DialogConfirmDeleteBinding
import com.elnetra.featuremain.filemanager.domain.PdfFile

/** Xác nhận xoá file. */

abstract class ConfirmDeleteDialog : BaseSizedDialogFragment(LayoutIds.dialog_confirm_delete) {
    val binding: DialogConfirmDeleteBinding by FragmentBindingDelegate(::bindConfirmDeleteDialog)
    var onConfirm: (() -> Unit)? = null
    var pdfFile: PdfFile by FragmentArgumentDelegate2()

    /**
     * Open so subclasses can replace the plain formatted text; the format receives the file name
     * and its size from formatFileSize.
     */
    open fun bindContent() {
        binding.tvContent.text = getString(
            StringResources.delete_file_confirm_format,
            pdfFile.fileName,
            pdfFile.fileSize.formatFileSize()
        )
    }

    override fun onReady() {
        bindContent()
        DebouncedClick.of(binding.tvNegative).onClick { dismiss() }
        DebouncedClick.of(binding.tvPositive).onClick {
            onConfirm?.invoke()
            dismiss()
        }
    }

    companion object {
        /**
         * The file is assigned through FragmentArgumentDelegate2 before the dialog is shown, since
         * bindContent reads it in onReady.
         */
        fun newInstance(pdfFile: PdfFile): DeleteFileConfirmDialog {
            val dialog = DeleteFileConfirmDialog()
            dialog.pdfFile = pdfFile
            return dialog
        }
    }
}
