/*
 * Shows a plain text message with a single confirm button that closes the dialog.
 */
package app.filemanager.dialog

import lifecycle.FragmentBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import app.screen2.BaseSizedDialogFragment
import app.clicks.DebouncedClick
import app.resid.LayoutIds
import com.elnetra.featuremain.databinding.DialogCommonMessageBinding

/** Dialog thông báo đơn giản với message + nút xác nhận. */

@AndroidEntryPoint(BaseSizedDialogFragment::class)
class CommonMessageDialog : Hilt_CommonMessageDialog(LayoutIds.dialog_common_message) {
    private val binding: DialogCommonMessageBinding by FragmentBindingDelegate(::bindCommonMessageDialog)

    /**
     * Read once in onReady, so it must be set before the dialog is shown; a later change does not
     * update the displayed text. Empty by default.
     */
    var message: String = ""

    override fun onReady() {
        binding.tvContent.text = message
        binding.tvConfirm.setOnClickListener {
            dismiss()
        }
        DebouncedClick.of(binding.tvConfirm).onClick {
            dismiss()
        }
    }
}
