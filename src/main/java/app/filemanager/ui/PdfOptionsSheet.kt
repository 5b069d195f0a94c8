/*
 * Shows a bottom sheet of actions for one document. setupViews fills the header with the file's
 * icon, name, size, date, path and bookmark state, then wires each action row to a nullable
 * callback that the host assigns. Every action click passes the file to its callback and then
 * dismisses the sheet; a null callback is skipped, but the sheet still closes. Merge, split and
 * password rows are revealed only for PDFs, after a coroutine checks file access off the main
 * thread.
 */
package app.filemanager.ui

import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.fileaccess.checkFileAccess
import app.files.formatFileSize
import app.files.isExcel
import app.files.isPdf
import app.files.isPpt
import app.files.isWord
import app.filesort.FileLoaderManager
import extensions.formatDate
import extensions.isActivityValid
import extensions.isContextValid
import views.isTablet
import app.utils.logDismiss
import views.setOnClick
import views.setVisibleIf
import views.show
import com.artifex.mupdfdemo.utils.value
import com.elnetra.base.BaseApp
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.BottomSheetPdfOptionsBinding
import com.elnetra.featuremain.filemanager.domain.PdfFile
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lifecycle.FragmentBindingDelegate
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint(BasePdfOptionsSheet::class)
open class PdfOptionsSheet : Hilt_PdfOptionsSheet(R.layout.bottom_sheet_pdf_options, 4) {
    /**
     * The lambda binds to requireView(), which throws before the view exists, so binding is
     * reached only from setupViews onward.
     */
    final override val binding: BottomSheetPdfOptionsBinding by FragmentBindingDelegate { fragment: Fragment ->
        BottomSheetPdfOptionsBinding.bind(fragment.requireView())
    }
    /**
     * Read from fragment arguments, so the file survives recreation; it must be set before
     * setupViews runs.
     */
    private val pdfFile: PdfFile get() = pdfFileProperty
    /**
     * Decides, together with latestView, whether the remove-from-recent row is shown.
     */
    private val isShowActionRemoveRecent: Boolean get() = removeRecentProperty

    @Inject
    lateinit var fileLoaderManager: FileLoaderManager

    /**
     * Favorite and remove-recent callbacks also receive the sheet itself; the other callbacks
     * receive only the file.
     */
    var onFavoriteListener: ((PdfOptionsSheet, PdfFile) -> Unit)? = null
    var onMergeListener: ((PdfFile) -> Unit)? = null
    var onSplitListener: ((PdfFile) -> Unit)? = null
    var onShareListener: ((PdfFile) -> Unit)? = null
    var onDeleteListener: ((PdfFile) -> Unit)? = null
    var onRemoveRecentListener: ((PdfOptionsSheet, PdfFile) -> Unit)? = null
    var onPasswordSetListener: ((PdfFile) -> Unit)? = null
    var onPasswordRemoveListener: ((PdfFile) -> Unit)? = null
    var onRenameListener: ((PdfFile) -> Unit)? = null

    override fun setupViews() {
        // Tablets get RTL text direction for the name and path, and other devices get LTR.
        val alignment =
            if (requireContext().isTablet()) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
        binding.tvFileName.textDirection = alignment
        binding.tvFilePath.textDirection = alignment
        // The first matching extension check picks the icon; anything not Word, Excel or
        // PowerPoint, not only PDFs, gets the PDF icon.
        binding.ivPdf.setImageResource(
            when {
                pdfFile.filePath.isWord() -> R.drawable.ic_word
                pdfFile.filePath.isExcel() -> R.drawable.ic_excel
                pdfFile.filePath.isPpt() -> R.drawable.ic_ppt
                else -> R.drawable.ic_pdf
            },
        )
        binding.tvFileName.text = pdfFile.fileName
        binding.tvFileSize.text = pdfFile.fileSize.formatFileSize()
        binding.tvFileLastModifier.text =
            pdfFile.lastModifier.formatDate(context = requireContext())
        binding.ivBookmark.isSelected = pdfFile.isFavorite
        // The row appears only when the file has a latestView value and the caller allowed the
        // action.
        binding.tvActionRemoveFromRecent.setVisibleIf(pdfFile.latestView != null && isShowActionRemoveRecent)
        binding.tvFilePath.text = pdfFile.filePath
        // The "new" tag marks files modified within the last day that the user has not opened yet
        setFileTagVisible(
            pdfFile.lastModifier.after(Date(System.currentTimeMillis() - 86400000)) &&
                !pdfFile.isUserInteracted,
        )

        // The bookmark icon and the favorite row both go to onFavoriteListener.
        binding.ivBookmark.setOnClickListener {
            onFavoriteListener?.invoke(this, pdfFile)
            dismiss()
        }
        // This is the only place the merge, split and password rows are shown; for non-PDF files,
        // or when the access check fails, they keep their layout visibility.
        if (pdfFile.filePath.isPdf()) {
            lifecycleScope.launch {
                // Returns early only when a context exists and reports itself invalid; a null
                // context passes this check.
                if (context?.isContextValid == false) return@launch
                // checkFileAccess runs on Dispatchers.IO, and its result, back on the main thread,
                // gates the rows below.
                if (withContext(Dispatchers.IO) {
                        checkFileAccess(
                            fileLoaderManager,
                            pdfFile,
                        )
                    }
                ) {
                    binding.tvActionMergePdf.show()
                    binding.tvActionSplitPdf.show()
                    // While BaseApp.isRestricted is true, the password row is left as laid out
                    // even though merge and split appear.
                    if (!BaseApp.isRestricted) binding.tvActionPasswordPdf.show()
                    // The label and icon follow the current lock state: a locked file offers
                    // password removal with the unlock icon.
                    if (fileLoaderManager.isLocked(pdfFile.filePath).value()) {
                        binding.tvActionPasswordPdf.text = getString(R.string.all_remove_password)
                        binding.tvActionPasswordPdf.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_action_unlock, 0, 0, 0)
                    } else {
                        binding.tvActionPasswordPdf.text = getString(R.string.all_set_password)
                        binding.tvActionPasswordPdf.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_action_lock, 0, 0, 0)
                    }
                }
            }
        }

        binding.tvActionFavorite.setOnClickListener {
            onFavoriteListener?.invoke(this, pdfFile)
            dismiss()
        }
        binding.tvActionMergePdf.setOnClick {
            onMergeListener?.invoke(pdfFile)
            dismiss()
        }
        binding.tvActionSplitPdf.setOnClick {
            onSplitListener?.invoke(pdfFile)
            dismiss()
        }
        binding.tvActionPasswordPdf.setOnClick {
            // The lock state is read again at click time, so the chosen callback matches the
            // file's state when tapped, not when the label was set.
            if (fileLoaderManager.isLocked(pdfFile.filePath).value()) {
                onPasswordRemoveListener?.invoke(pdfFile)
            } else onPasswordSetListener?.invoke(pdfFile)
            dismiss()
        }
        binding.tvActionRename.setOnClick {
            onRenameListener?.invoke(pdfFile)
            dismiss()
        }
        binding.tvActionShare.setOnClick {
            onShareListener?.invoke(pdfFile)
            dismiss()
        }
        binding.tvActionDelete.setOnClick {
            onDeleteListener?.invoke(pdfFile)
            dismiss()
        }
        binding.tvActionRemoveFromRecent.setOnClick {
            onRemoveRecentListener?.invoke(this, pdfFile)
            dismiss()
        }
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Logs the dismissal only when an activity is attached and reported valid.
        if (activity?.isActivityValid == true) activity?.logDismiss()
    }

    /**
     * The new-file tag is routed through this open hook so subclasses can present it differently.
     */
    open fun setFileTagVisible(isVisible: Boolean) {
        binding.tvFileTag.setVisibleIf(isVisible)
    }

    /**
     * The default does nothing, and nothing in this class calls it.
     */
    open fun onOptionsChanged(changed: Boolean) {}

    companion object
}
