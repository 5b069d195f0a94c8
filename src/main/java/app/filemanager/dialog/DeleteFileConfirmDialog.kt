/*
 * Overrides the delete confirmation text to show a type-specific file icon, mark it selected when
 * the file is locked, and render the file name and size in a semibold style within the formatted
 * message.
 */
package app.filemanager.dialog

import app.files.formatFileSize
import app.files.isExcel
import app.files.isPdf
import app.files.isPpt
import app.files.isWord
import app.filesort.FileLoaderManager
import app.resid.DrawableIds
import app.resid.StringResources
import app.resid.StyleIds
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** Xác nhận xoá file, hiển thị tên bôi đen. */

@AndroidEntryPoint(ConfirmDeleteDialog::class)
class DeleteFileConfirmDialog : Hilt_DeleteFileConfirmDialog() {
    @Inject
    lateinit var fileLoaderManager: FileLoaderManager

    override fun bindContent() {
        // Checks run in order and the first match wins; anything not recognised falls back to the
        // PDF selector icon.
        val iconRes = when {
            pdfFile.filePath.isPdf() -> DrawableIds.ic_pdf_selector
            pdfFile.filePath.isWord() -> DrawableIds.ic_word
            pdfFile.filePath.isExcel() -> DrawableIds.ic_excel
            pdfFile.filePath.isPpt() -> DrawableIds.ic_ppt
            else -> DrawableIds.ic_pdf_selector
        }
        binding.ivFile.setImageResource(iconRes)
        // == true treats a null lock state the same as unlocked.
        binding.ivFile.isSelected = fileLoaderManager.getLockState(pdfFile.filePath) == true
        val fileName = pdfFile.fileName
        val fileSize = pdfFile.fileSize.formatFileSize()
        val content = getString(StringResources.delete_file_confirm_format, fileName, fileSize)
        // Highlight the file name and the size that follows it
        val nameStart = content.indexOf(fileName)
        val nameEnd = fileName.length + nameStart
        // The size is searched only after the name, so a name that itself contains the size text
        // does not capture the size span.
        val sizeStart = content.indexOf(fileSize, nameEnd)
        val sizeEnd = fileSize.length + sizeStart
        val style = StyleIds.Body16SemiBold
        val nameSpan = TextAppearanceSpan(context, style)
        val sizeSpan = TextAppearanceSpan(context, style)
        val builder = SpannableStringBuilder(content)
        // Exclusive-exclusive spans do not grow over text inserted at their edges; two span
        // objects are used because setting one instance again would move it rather than add a
        // second range.
        builder.setSpan(nameSpan, nameStart, nameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(sizeSpan, sizeStart, sizeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvContent.text = builder
    }
}
