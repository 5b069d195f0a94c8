/*
 * Shows a bottom sheet with a title, a single text field and Cancel/OK buttons, configured by
 * title, hintText and inputType. inputType 2 turns the field into a masked password entry with a
 * show-password icon, and the sheet can then no longer be cancelled by an outside touch or back.
 * inputType 1 makes the field numeric; other values keep the layout's input type and show a clear
 * icon. Every tap goes to an InputClickListener that carries an action code, and OK passes the
 * trimmed text to onTextSubmit without closing the sheet. startShake lets the holder reject the
 * text with an error message.
 */
package app.filemanager.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.animation.TranslateAnimation
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import views.screenWidth
import app.screen2.FragmentArgumentDelegate
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.BottomSheetInputBinding
import app.clicks.DebouncedClick
import views.hideKeyboard
import views.isTablet
import views.setVisibleIf
import views.show
import views.showKeyboard
import lifecycle.FragmentBindingDelegate
import lanrevik.ui.BaseInputSheet

abstract class InputBottomSheet : BaseInputSheet(
    R.layout.bottom_sheet_input, 3
) {
    final override val binding: BottomSheetInputBinding by FragmentBindingDelegate(InputBindingFactory())
    /**
     * title and hintText may be null. inputType is read as a plain Int, so it must be set before
     * setupViews runs or the first text change arrives.
     */
    var title by FragmentArgumentDelegate<String?>()
    var hintText by FragmentArgumentDelegate<String?>()
    var inputType by FragmentArgumentDelegate<Int>()

    final override val expandOnShow = true
    /**
     * Tracks whether the password text is shown. It starts false to match the masked field set up
     * for inputType 2 and is flipped by the show-password icon.
     */
    var passwordVisible = false

    /**
     * Runs only from the Cancel button, before the sheet is dismissed; other ways of closing,
     * including dismiss(), do not call it.
     */
    var onDismissAction: (() -> Unit)? = null

    /**
     * Receives the trimmed text when OK is tapped or when Enter or the IME action triggers OK.
     */
    var onTextSubmit: ((text: String) -> Unit)? = null

    /**
     * Built on the first shake and reused for every later call.
     */
    private val shakeAnimation: TranslateAnimation by lazy {
        createShake()
    }

    /**
     * Shows the show-password icon for inputType 2 and the clear icon otherwise, and only while
     * the field holds text, e.g. it is hidden again after the last character is deleted.
     */
    open fun updateErrorVisibility(sequence: CharSequence?) {
        when (inputType) {
            2 -> {
                binding.ivShowPass.setVisibleIf(!sequence.isNullOrEmpty())
            }

            else -> {
                binding.ivClear.setVisibleIf(!sequence.isNullOrEmpty())
            }
        }
    }

    /**
     * The error text stays visible until the field is tapped or cleared, both of which hide
     * tvError through InputClickListener.
     */
    fun startShake(error: String?) {
        binding.tvError.text = error
        binding.edtInput.startAnimation(shakeAnimation)
        binding.tvError.show()
    }

    /**
     * Hides the keyboard first so it does not stay open after the sheet closes.
     */
    final override fun dismiss() {
        binding.edtInput.hideKeyboard()
        super.dismiss()
    }

    final override fun setupViews() {
        if (requireActivity().isTablet()) {
            // On tablets the sheet is half the screen width instead of full width.
            binding.rootBottomSheet.layoutParams.width = requireActivity().screenWidth() / 2
        }
        binding.tvTitle.text = title
        binding.edtInput.hint = hintText

        // Changing the input type resets the typeface, so it is restored afterwards
        val originalTypeFace: Typeface? = binding.edtInput.typeface
        when (inputType) {
            2 -> {
                // In password mode neither outside taps nor back can cancel the sheet, so it
                // closes only through its buttons or dismiss().
                dialog?.setCanceledOnTouchOutside(false)
                isCancelable = false
                binding.edtInput.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }

            1 -> {
                binding.edtInput.inputType = InputType.TYPE_CLASS_NUMBER
            }
        }
        binding.edtInput.typeface = originalTypeFace
        binding.edtInput.showKeyboard()

        // OK starts disabled and is enabled by the text watcher only once the field is non-empty.
        binding.tvOk.isEnabled = false
    }

    final override fun bindListeners() {
        binding.edtInput.setOnClickListener(InputClickListener(this, 0))

        binding.edtInput.addTextChangedListener(afterTextChanged = { text ->
            updateErrorVisibility(text)
            binding.tvOk.isEnabled = !text.isNullOrEmpty()
        })

        // The IME action is forwarded to OK, and the listener returns what performClick reports as
        // handled.
        binding.edtInput.setOnEditorActionListener { _, _, _ ->
            binding.tvOk.performClick()
        }

        binding.edtInput.setOnKeyListener { _, keyCode, event ->
            if (event != null) {
                // Only the key release submits, so one Enter press produces a single OK click;
                // other keys and the key press itself fall through to normal handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                    binding.tvOk.performClick()
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }

        binding.ivClear.setOnClickListener(InputClickListener(this, 1))

        binding.ivShowPass.setOnClickListener(InputClickListener(this, 2))

        // Cancel and OK are debounced, while the other three listeners are plain click listeners.
        // The action codes are 0 tap field, 1 clear, 2 toggle password, 3 cancel and 4 submit.
        DebouncedClick.of(binding.tvCancel).onClick(InputClickListener(this, 3))
        DebouncedClick.of(binding.tvOk).onClick(InputClickListener(this, 4))
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the sheet's dialog style in onCreate, which runs before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BaseInputBottomSheetDialog)
    }

    companion object {
        /**
         * Returns a ClearIconToggle with title, hintText and inputType set through the argument
         * delegates; inputType uses the same codes as setupViews, 2 for password and 1 for number.
         */
        fun newInstance(inputType: Int, title: String?, hintText: String?) =
            ClearIconToggle().apply {
                this.title = title
                this.hintText = hintText
                this.inputType = inputType
            }
    }

    /**
     * Reads from requireView, so the binding is only valid once the view exists.
     */
    private class InputBindingFactory : Function1<Fragment, BottomSheetInputBinding> {
        override fun invoke(fragment: Fragment): BottomSheetInputBinding =
            BottomSheetInputBinding.bind(fragment.requireView())
    }
}
