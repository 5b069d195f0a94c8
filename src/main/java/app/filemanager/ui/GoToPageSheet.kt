/*
 * Bottom sheet that asks for a page number and checks it against pageCount. Clicks, text changes,
 * editor actions and keys on the input are routed to handler objects built with this sheet.
 * ActionClickListener code 1 feeds the trimmed text into goToPage. A valid page goes to
 * resultHandler; an invalid one shows an error naming pageCount and shakes the field. Page counts
 * arrive from the activity-scoped DocumentViewModel's pageCountFlow.
 */
package app.filemanager.ui

import android.os.Bundle
import android.view.animation.TranslateAnimation

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle

import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.BottomSheetOfficeGoToPageBinding
import com.elnetra.featuremain.filemanager.domain.PdfFile

import app.click.ClickThrottle
import app.color.ColorUtils
import app.display.ScreenUtils
import app.editor2.DocumentViewModel
import app.flow.FlowUtils
import app.screen2.FragmentArgumentDelegate
import app.pdf.DispatchingTextWatcher
import app.pdf.SearchEditorActionListener
import app.scanpreview.PreviewResultHandler
import app.ui.DispatchHandler
import views.ViewUtils
import lanrevik.ui.BaseInputSheet
import lifecycle.FragmentBindingDelegate

class GoToPageSheet : BaseInputSheet(R.layout.bottom_sheet_office_go_to_page, 9) {

    companion object

    private val inputSheet = true

    var pdfFile: PdfFile? by FragmentArgumentDelegate()
    override val binding: BottomSheetOfficeGoToPageBinding by FragmentBindingDelegate(BindingFactory())
    /**
     * Built on the first invalid entry and reused for each later shake; goToPage casts it to
     * TranslateAnimation.
     */
    private val shakeAnimation = lazy(ShakeAnimationFactory(0))
    /**
     * Upper bound of valid pages; while it is 0 the range 1..0 is empty, so every entry is
     * rejected.
     */
    var pageCount = 0
    /**
     * Scoped to the activity, so this sheet shares one DocumentViewModel instance with the
     * activity.
     */
    private val viewModel: DocumentViewModel by activityViewModels()
    var resultHandler: PreviewResultHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is DialogFragment.STYLE_NORMAL; only the theme is customised.
        setStyle(0, R.style.BaseInputBottomSheetDialog)
    }

    override fun isInputSheet(): Boolean = inputSheet

    fun goToPage(page: String) {
        // Empty text, non-digits and values beyond Int range all give null here.
        val result = page.toIntOrNull()
        val errorMessage: String
        // With pageCount 12, "0", "13" and "abc" fail, while "1" and "12" pass.
        if (result == null || result !in 1..pageCount) {
            errorMessage = getString(R.string.pdfview_input_page_number_error, pageCount)
            binding.tvError.setText(errorMessage)
            binding.edtInput.startAnimation(shakeAnimation.value as TranslateAnimation)
            ViewUtils.show(binding.tvError)
        } else {
            // goToPage does not dismiss the sheet itself.
            resultHandler?.onResult(result)
        }
    }

    override fun dismiss() {
        // Done before super.dismiss, while the input view is still reached through binding.
        ViewUtils.hideKeyboard(binding.edtInput)
        super.dismiss()
    }

    override fun initViews() {
        if (ViewUtils.isTablet(requireActivity())) {
            // Half the screen width on tablets, e.g. a 1600 px wide screen gives an 800 px sheet.
            binding.rootBottomSheet.layoutParams.apply { width = ScreenUtils.getScreenWidth(requireActivity()) / 2 }
        }

        pdfFile?.let {
            // The OK button takes its tint from the file's colour.
            binding.tvOk.backgroundTintList = ColorUtils.getColorStateList(it.colorRes, requireContext())
        }
        ViewUtils.showKeyboard(binding.edtInput)
        binding.tvOk.isEnabled = false
    }

    override fun observeData() {
        super.observeData()
        FlowUtils.collectWithLifecycle(this, viewModel.pageCountFlow, Lifecycle.State.STARTED, DispatchHandler(this, 13))
    }

    override fun initListeners() {
        // Cancel and OK go through ClickThrottle; the input and clear icon get plain listeners.
        ClickThrottle.from(binding.tvCancel).setOnClickListener(ActionClickListener(this, 0))
        ClickThrottle.from(binding.tvOk).setOnClickListener(ActionClickListener(this, 1))
        binding.edtInput.setOnClickListener(ActionClickListener(this, 2))
        binding.edtInput.addTextChangedListener(DispatchingTextWatcher(this, 6))
        binding.edtInput.setOnEditorActionListener(SearchEditorActionListener(this, 2))
        binding.edtInput.setOnKeyListener(KeyListenerHandler(this, 1))
        // Code 3 falls into ActionClickListener's else branch, clearing the text and hiding the
        // error.
        binding.ivClear.setOnClickListener(ActionClickListener(this, 3))
    }

    /**
     * Binds to the already inflated view; requireView throws if the fragment has no view yet.
     */
    class BindingFactory : (Fragment) -> BottomSheetOfficeGoToPageBinding {
        override fun invoke(fragment: Fragment): BottomSheetOfficeGoToPageBinding {
            return BottomSheetOfficeGoToPageBinding.bind(fragment.requireView())
        }
    }
}
