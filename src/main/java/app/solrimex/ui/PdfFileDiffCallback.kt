/*
 * Tells the list differ that two PdfFile entries are the same row when both name and path match,
 * and that their contents are unchanged whenever the names match.
 */
package app.solrimex.ui

import androidx.recyclerview.widget.DiffUtil
import com.elnetra.featuremain.filemanager.domain.PdfFile

class PdfFileDiffCallback : DiffUtil.ItemCallback<PdfFile>() {
    override fun areItemsTheSame(oldItem: PdfFile, newItem: PdfFile): Boolean {
        return oldItem.fileName == newItem.fileName && oldItem.filePath == newItem.filePath
    }

    override fun areContentsTheSame(oldItem: PdfFile, newItem: PdfFile): Boolean {
        return oldItem.fileName == newItem.fileName
    }
}
