/*
 * Asks for passwords for a list of PDF files, one file at a time. The files arrive through
 * newInstance, and currentIndex (zero-based) tracks the file being asked for, while the title
 * shows its 1-based position out of the total. Each OK press trims the input and checks it on the
 * IO dispatcher, waiting at least 300 ms. On success it moves to the next file, or after the last
 * one calls onDismissListener and closes. A wrong password shakes the input and shows the error
 * text.
 */
package app.filemanager.ui

import app.clicks.DebouncedClick
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.animation.TranslateAnimation
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.resid.DrawableIds
import app.resid.LayoutIds
import app.resid.StringResources
import app.resid.StyleIds
import app.screen2.FragmentArgumentDelegate2
import com.elnetra.featuremain.databinding.BottomSheetPasswordRequiredBinding
import com.elnetra.featuremain.filemanager.domain.PdfFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lifecycle.FragmentBindingDelegate
import lanrevik.ui.BaseInputSheet
import split.page.SplitPageFragment
import app.action.checkPassword
import dagger.hilt.android.AndroidEntryPoint
import views.hide
import views.isTablet
import views.screenWidth
import views.show

@AndroidEntryPoint(BaseInputSheet::class)
class PasswordRequiredSheet : Hilt_PasswordRequiredSheet(LayoutIds.bottom_sheet_password_required, 0) {
    /**
     * In this code it is called only after the last file's password is accepted, just before
     * dismiss; Cancel closes without calling it.
     */
    var onDismissListener: (() -> Unit)? = null
    private var splitPageProvider: SplitPageFragment? = null
    private var verifying = false
    override val binding: BottomSheetPasswordRequiredBinding by FragmentBindingDelegate { fragment: Fragment ->
        BottomSheetPasswordRequiredBinding.bind(fragment.requireView())
    }

    /**
     * The private setter means the list can only be supplied through newInstance.
     */
    var pdfFiles: List<PdfFile> by FragmentArgumentDelegate2()
        private set
    /**
     * Example: the input moves 20px right and back, 50 ms per pass; repeatCount 3 gives 4 passes,
     * about 200 ms in all. Being lazy, the single instance is reused for every failed attempt.
     */
    private val slideAnimation by lazy {
        TranslateAnimation(0f, 20f, 0f, 0f).apply {
            duration = 50
            repeatCount = 3
            repeatMode = android.view.animation.Animation.REVERSE
        }
    }
    /**
     * Zero-based, so the title shows currentIndex + 1.
     */
    private var currentIndex = 0

    override fun isCancelable() = true

    companion object {
        fun newInstance(pdfFiles: List<PdfFile>): PasswordRequiredSheet {
            // apply sets the files on the new instance before it is returned to the caller.
            return PasswordRequiredSheet().apply { this.pdfFiles = pdfFiles }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be called before the dialog is created, which is why it sits in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, StyleIds.BaseInputBottomSheetDialog)
    }

    fun setMessage(fileName: String) {
        val full = getString(StringResources.password_required_message, fileName)
        val spannable = SpannableStringBuilder(full)
        // This relies on the formatted message containing fileName and bolds its first occurrence.
        // Example: in "Enter password for a.pdf", start is 19 and end is 24.
        val start = full.indexOf(fileName)
        val end = start + fileName.length

        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(Color.BLACK), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvMessage.text = spannable
    }

    fun updateTitle(index: Int) {
        // Expects a 1-based index. Example: index 2 with 3 files gives "(2/3)" after the title
        // text.
        binding.tvTitle.text = "${getString(StringResources.password_required_title)} (${index}/${pdfFiles.size})"
    }

    override fun setupViews() {
        if (requireActivity().isTablet()) {
            binding.rootBottomSheet.layoutParams.width = requireActivity().screenWidth() / 2
        }
        // The title starts at 1 to match the initial currentIndex of 0.
        updateTitle(1)
        // Changing inputType to a password variation can reset the typeface, so the current one is
        // saved and then restored.
        val currentTypeface = binding.edtInput.typeface
        binding.edtInput.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        binding.edtInput.typeface = currentTypeface
        binding.edtInput.moveCursorToEnd()
        // OK stays disabled until the input holds some text that is not just whitespace.
        binding.tvOk.isEnabled = false
        // With an empty list no message is set.
        pdfFiles.getOrNull(currentIndex)?.fileName?.let {
            setMessage(it)
        }
    }

    override fun bindListeners() {
        DebouncedClick.of(binding.tvCancel).onClick { dismiss() }
        DebouncedClick.of(binding.tvOk).onClick {
            submitPassword()
        }
        binding.edtInput.afterTextChanged { password ->
            binding.ivClear.isVisible = password.isNotEmpty()
            // Example: input of two spaces shows the clear icon but keeps OK disabled, matching
            // the trim in submitPassword.
            binding.tvOk.isEnabled = password.trim().isNotEmpty()
            // Any edit hides a previous wrong-password error.
            binding.tvError.hide()
        }
        binding.ivClear.setOnClickListener {
            binding.edtInput.setText("")
            binding.ivClear.hide()
        }
        binding.ivShowPass.setOnClickListener {
            val currentTypeface = binding.edtInput.typeface
            // The check is true when the variation is the visible password, which means the text is
            // currently shown. That branch switches back to the hidden password type.
            val show = (binding.edtInput.inputType and InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            binding.edtInput.apply {
                inputType = if (show) {
                    binding.ivShowPass.setImageResource(DrawableIds.ic_hidden_password)
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                } else {
                    binding.ivShowPass.setImageResource(DrawableIds.ic_show_password)
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                }
                // The typeface is restored for the same reason as in setupViews.
                typeface = currentTypeface
            }
            binding.edtInput.moveCursorToEnd()
        }
    }

    /**
     * Runs on lifecycleScope, so the view updates happen on the main thread and the work is
     * cancelled with the fragment's lifecycle.
     */
    private fun submitPassword() = lifecycleScope.launch {
        val password = binding.edtInput.text.toString().trim()
        val file = pdfFiles.getOrNull(currentIndex) ?: return@launch

        // Making OK not clickable blocks repeated submits while a check is running, and clearing
        // its text leaves room for the progress bar.
        binding.tvOk.isClickable = false
        binding.tvOk.text = ""
        binding.pbVerifyingPassword.show()

        // Password check runs alongside a minimum delay so the progress indicator stays visible
        var success = false
        // awaitAll waits for both jobs, so the wait equals whichever takes longer. Example: an 80
        // ms check still waits 300 ms, while a 1 s check waits about 1 s.
        listOf(
            async {
                // This async inherits the main context, so success is assigned on the main thread
                // and only the check itself runs on IO.
                success = withContext(Dispatchers.IO) {
                    checkPassword(password, file)
                }
            },
            async(Dispatchers.IO) { delay(300) }
        ).awaitAll()

        if (success) {
            // The accepted password is kept on the file object's thumbnail property.
            file.thumbnail = password

            // Example: with 3 files, index 1 advances to 2 and shows "(3/3)"; at index 2 the check
            // 2 < 2 fails, so the sheet finishes.
            if (currentIndex < pdfFiles.size - 1) {
                currentIndex++

                pdfFiles.getOrNull(currentIndex)?.fileName?.let {
                    setMessage(it)
                }

                updateTitle(currentIndex + 1)
                binding.edtInput.setText("")
                binding.tvError.hide()
            } else {
                // The listener runs before dismiss, while the sheet is still showing.
                onDismissListener?.invoke()
                dismiss()
            }
        } else {
            binding.edtInput.startAnimation(slideAnimation)
            binding.tvError.show()
        }

        // These restores run in every branch, including after dismiss on the last file.
        binding.tvOk.isClickable = true
        binding.tvOk.text = getString(StringResources.all_ok)
        binding.pbVerifyingPassword.hide()
    }

}
