/*
 * Shows a bottom sheet for renaming a document. setupViews strips a known extension from the name
 * for editing, derives the parent directory from the full path, and toggles the clear button,
 * error text and OK button as the text changes. OK goes to confirmRename, which rebuilds the full
 * path with the file's original extension and rejects it if fileLoaderManager already lists that
 * path, before handing it to onRename. fileType must be assigned before the view is set up,
 * because updateFileTypeColors reads it.
 */
package app.filemanager.ui

import android.os.Bundle
import android.text.InputFilter
import androidx.core.content.ContextCompat
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import app.clicks.DebouncedClick
import app.filemanager.FileType
import app.filesort.FileLoaderManager
import app.screen2.FragmentArgumentDelegate2
import app.view.FileNameInputFilter
import views.hide
import views.setVisibleIf
import views.show
import views.showKeyboard
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.BottomSheetRenamePdfBinding
import com.elnetra.featuremain.filemanager.domain.PdfFile
import lifecycle.FragmentBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import lanrevik.ui.BaseInputSheet
import java.io.File
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint(BaseInputSheet::class)
open class RenamePdfSheet : Hilt_RenamePdfSheet(R.layout.bottom_sheet_rename_pdf, 5) {
    final override val binding: BottomSheetRenamePdfBinding by FragmentBindingDelegate { fragment: Fragment ->
        BottomSheetRenamePdfBinding.bind(fragment.requireView())
    }

    @Inject
    lateinit var fileLoaderManager: FileLoaderManager

    var pdfFile: PdfFile by FragmentArgumentDelegate2()
    /**
     * Receives the original file and the complete new path, not just the name; the sheet does not
     * dismiss itself after calling it.
     */
    var onRename: ((PdfFile, String) -> Unit)? = null
    /**
     * Read in updateFileTypeColors at the end of setupViews; if it is still unassigned there,
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var fileType: FileType

    companion object

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the input dialog style in onCreate, before the dialog is built.
        setStyle(
            STYLE_NORMAL,
            R.style.BaseInputBottomSheetDialog,
        )
    }
    final override fun setupViews() {
        // Strips one known extension, in any case, from the end only, e.g. "report.v2.docx" becomes "report.v2";
        // unknown extensions stay in place.
        val fileName =
            pdfFile.fileName.replace("(.*)[.](xls|xlsx|xlt|xltx|xltm|xlsm|doc|docx|txt|dot|dotx|dotm|ppt|pptx|pot|pptm|potx|potm|pdf)$".toRegex(RegexOption.IGNORE_CASE), "$1")
        var parentPath = pdfFile.filePath
        // Example: "/docs/report.pdf" becomes "/docs/report", then "/docs" after the cut below,
        // then "/docs/". Unlike the name above, this match is case-sensitive.
        parentPath =
            parentPath.replace("(.*)[.](xls|xlsx|xlt|xltx|xltm|xlsm|doc|docx|txt|dot|dotx|dotm|ppt|pptx|pot|pptm|potx|potm|pdf)$".toRegex(), "$1")
        val index = parentPath.lastIndexOf('/')
        // Without any '/', the whole stripped path is kept and only the slash is appended.
        if (index != -1) {
            parentPath = parentPath.substring(0, index)
        }
        parentPath += "/"
        binding.edtFileName.setText(fileName)
        binding.edtFileName.showKeyboard()
        // Typed names pass through FileNameInputFilter and are capped at 128 characters.
        binding.edtFileName.filters =
            arrayOf(FileNameInputFilter(), InputFilter.LengthFilter(128))
        binding.edtFileName.doOnTextChanged { s, _, _, _ ->
            binding.tvError.hide()
            binding.ivClear.setVisibleIf(!s.isNullOrEmpty())
            // Trimming means a whitespace-only name leaves OK disabled.
            binding.tvOk.isEnabled = !s?.trim().isNullOrEmpty()
        }
        // Selecting the prefilled name lets the first keystroke replace it.
        binding.edtFileName.selectAll()
        binding.ivClear.setOnClickListener {
            binding.edtFileName.text?.clear()
        }
        DebouncedClick.of(binding.tvCancel).onClick {
            dismissAllowingStateLoss()
        }
        DebouncedClick.of(binding.tvOk).onClick {
            // fileName is the stripped original, so confirmRename can tell when the name was left
            // unchanged.
            confirmRename(fileName, parentPath)
        }
        updateFileTypeColors()
    }

    /**
     * The same name closes the sheet; a path taken by a listed file (ignoring case) shows the
     * error; otherwise [onRename] gets the file and its new path. An empty name never gets here:
     * the text watcher disables OK.
     */
    fun confirmRename(oldName: String, parentPath: String) {
        val newName = binding.edtFileName.text.toString().trim()
        if (newName == oldName) {
            dismiss()
            return
        }
        // Takes the text after the last dot of the real file name, or "" when there is none, e.g.
        // "/docs/" + "summary" + "." + "pdf" gives "/docs/summary.pdf".
        val extension = File(pdfFile.filePath).name.substringAfterLast('.', "")
        val newPath = parentPath + newName + "." + extension
        // Both sides are lowercased with Locale.ROOT, so "/docs/A.PDF" collides with
        // "/docs/a.pdf"; only files returned by files() are compared.
        if (fileLoaderManager.files().any { it.filePath.lowercase(Locale.ROOT) == newPath.lowercase(Locale.ROOT) }) {
            binding.tvError.show()
            return
        }
        onRename?.invoke(pdfFile, newPath)
    }

    open fun updateFileTypeColors() {
        // The OK button tint and the error text color both come from fileType.backgroundColor.
        binding.tvOk.backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), fileType.backgroundColor)
        binding.tvError.setTextColor(requireContext().getColor(fileType.backgroundColor))
    }
}
