package app.filemanager.ui

import android.os.Bundle
import android.text.InputFilter
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import Ka.c_2
import app.click.ClickDebouncerHolder
import app.filemanager.FileType
import app.filesort.FileLoaderManager
import app.pdf.DispatchingTextWatcher
import app.screen2.FragmentArgumentDelegate2
import app.view.FileNameInputFilter
import views.showKeyboard
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.BottomSheetRenamePdfBinding
import com.elnetra.featuremain.filemanager.domain.PdfFile
import lifecycle.FragmentBindingDelegate
import lanrevik.ui.BaseInputSheet
import javax.inject.Inject

/**
 * Rename sheet that pre-fills the current name without its extension and limits what can be typed.
 */
abstract class RenamePdfSheet : BaseInputSheet(R.layout.bottom_sheet_rename_pdf, 5) {
    final override val binding: BottomSheetRenamePdfBinding by FragmentBindingDelegate { fragment: Fragment ->
        BottomSheetRenamePdfBinding.bind(fragment.requireView())
    }

    @Inject
    lateinit var fileLoaderManager: FileLoaderManager

    private var pdfFile: PdfFile by FragmentArgumentDelegate2()
    var pendingCallback: c_2? = null
    lateinit var fileType: FileType

    companion object

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.BaseInputBottomSheetDialog,
        )
    }
    final override fun bindContent() {
        // Strips one known extension from the end only, e.g. "report.v2.docx" becomes "report.v2";
        // unknown extensions stay in place.
        val fileName =
            pdfFile.fileName.replace("(.*)[.](xls|xlsx|xlt|xltx|xltm|xlsm|doc|docx|txt|dot|dotx|dotm|ppt|pptx|pot|pptm|potx|potm|pdf)$".toRegex(), "$1")
        var parentPath = pdfFile.filePath
        parentPath =
            parentPath.replace("(.*)[.](xls|xlsx|xlt|xltx|xltm|xlsm|doc|docx|txt|dot|dotx|dotm|ppt|pptx|pot|pptm|potx|potm|pdf)$".toRegex(), "$1")
        // With no '/' in the path the whole stripped path is kept, and "/" is still appended.
        val index = parentPath.lastIndexOf('/')
        if (index != -1) {
            parentPath = parentPath.substring(0, index)
        }
        parentPath += "/"
        binding.edtFileName.setText(fileName)
        binding.edtFileName.showKeyboard()
        // Names are capped at 128 characters; FileNameInputFilter runs on each edit before the
        // length filter.
        binding.edtFileName.filters =
            arrayOf(FileNameInputFilter(), InputFilter.LengthFilter(128))
        binding.edtFileName.addTextChangedListener(DispatchingTextWatcher(this, 5))
        // Selecting all lets the first keystroke replace the whole name.
        binding.edtFileName.selectAll()
        binding.ivClear.setOnClickListener {
            binding.edtFileName.text?.clear()
        }
        ClickDebouncerHolder.of(binding.tvCancel).bindClick {
            dismissAllowingStateLoss()
        }
        // OK only dismisses here; the rename itself has to happen through the text watcher or a
        // subclass.
        ClickDebouncerHolder.of(binding.tvOk).bindClick {
            dismissAllowingStateLoss()
        }
        updateFileTypeColors()
    }

    /**
     * fileType is lateinit and must be assigned before bindContent, or this throws.
     */
    open fun updateFileTypeColors() {
        binding.tvOk.backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), fileType.backgroundColor)
        binding.tvError.setTextColor(requireContext().getColor(fileType.backgroundColor))
    }
}
