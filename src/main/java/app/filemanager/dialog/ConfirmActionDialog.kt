/*
 * Displays a two-button confirm dialog whose title, body and button labels are string resource IDs
 * stored through FragmentArgumentDelegate2 and set by newInstance. onReady resolves those IDs to
 * text and wires each button to run its optional callback and then dismiss.
 */
package app.filemanager.dialog

import app.screen2.FragmentArgumentDelegate2
import lifecycle.FragmentBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import app.screen2.BaseSizedDialogFragment
import app.clicks.DebouncedClick
import app.resid.ColorRes
import app.resid.LayoutIds
import app.resid.StringResources
import com.elnetra.featuremain.databinding.DialogConfirmActionBinding

/** Shared confirm dialog. */

@AndroidEntryPoint(BaseSizedDialogFragment::class)
class ConfirmActionDialog : Hilt_ConfirmActionDialog(LayoutIds.dialog_confirm_action) {
    val binding: DialogConfirmActionBinding by FragmentBindingDelegate(::bindConfirmActionDialog)
    /**
     * Plain fields, not delegated like the resource IDs; a null callback means the button only
     * dismisses.
     */
    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    var titleResId: Int by FragmentArgumentDelegate2()
    var contentResId: Int by FragmentArgumentDelegate2()
    var negativeResId: Int by FragmentArgumentDelegate2()
    var positiveResId: Int by FragmentArgumentDelegate2()
    var positiveColor: Int by FragmentArgumentDelegate2()

    override fun onReady() {
        // getString needs a valid resource ID, so contentResId has to be assigned, which
        // newInstance does since it has no default.
        binding.tvTitle.text = getString(titleResId)
        binding.tvContent.text = getString(contentResId)
        binding.tvNegative.text = getString(negativeResId)
        binding.tvPositive.text = getString(positiveResId)
        DebouncedClick.of(binding.tvNegative).onClick {
            onCancel?.invoke()
            dismiss()
        }
        DebouncedClick.of(binding.tvPositive).onClick {
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            onConfirm?.invoke()
            dismiss()
        }
    }

    companion object {
        /**
         * Only contentResId is required; for example newInstance(contentResId = X) yields a
         * delete-file title with cancel and delete labels.
         */
        fun newInstance(
            titleResId: Int = StringResources.delete_file,
            contentResId: Int,
            negativeResId: Int = StringResources.all_cancel,
            positiveResId: Int = StringResources.all_delete,
            positiveColor: Int = ColorRes.colorPrimary
        ): ConfirmActionDialog {
            return ConfirmActionDialog().apply {
                this.titleResId = titleResId
                this.contentResId = contentResId
                this.negativeResId = negativeResId
                this.positiveResId = positiveResId
                this.positiveColor = positiveColor
            }
        }
    }
}
