/*
 * Tells RecyclerView list diffing which PdfFile rows are the same item and whether they must
 * rebind. Items match on file path. Contents match only when the listed fields are equal and
 * FileLoaderManager reports the same lock state for both paths.
 */
package app.filemanager

import androidx.recyclerview.widget.DiffUtil
import com.elnetra.featuremain.filemanager.domain.PdfFile
import app.filesort.FileLoaderManager

class PdfFileDiffCallback(
    private val fileLoaderManager: FileLoaderManager
) : DiffUtil.ItemCallback<PdfFile>() {

    override fun areItemsTheSame(
        oldItem: PdfFile,
        newItem: PdfFile
    ): Boolean {
        return oldItem.filePath == newItem.filePath
    }

    override fun areContentsTheSame(
        oldItem: PdfFile,
        newItem: PdfFile
    ): Boolean {
        // A difference in any one of these fields rebinds the row; for example, toggling
        // isFavorite alone is enough.
        return oldItem.isFavorite == newItem.isFavorite
                && oldItem.fileName == newItem.fileName
                && oldItem.latestView == newItem.latestView
                && oldItem.isUserInteracted == newItem.isUserInteracted
                && oldItem.pageCount == newItem.pageCount
                && oldItem.lastPageIndex == newItem.lastPageIndex
                && oldItem.viewState == newItem.viewState
                && fileLoaderManager.getLockState(oldItem.filePath) == fileLoaderManager.getLockState(newItem.filePath)
    }
}
