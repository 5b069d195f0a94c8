/*
 * A list adapter for the merge screen, built on BaseBindingAdapter. It inflates
 * ItemMergeFileBinding rows, fills in each file's name and size, and reports remove taps through
 * the OnRemoveClick the screen sets. Diff tells DiffUtil how to match rows.
 */
package app.merge

import adapter.BaseBindingAdapter
import adapter.BindingViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.files.formatSize
import app.threading.AppExecutors
import com.elnetra.featuremain.databinding.ItemMergeFileBinding
import com.elnetra.featuremain.filemanager.domain.PdfFile
import views.setOnClick

/** The files to merge, in merge order: each row with its drag handle and its remove button. */
class PdfFileAdapter(appExecutors: AppExecutors) :
    BaseBindingAdapter<PdfFile, ItemMergeFileBinding>(appExecutors, Diff()) {

    /** Told when a row's remove button is tapped. */
    var onRemoveClick: OnRemoveClick? = null

    override fun bindItem(binding: ItemMergeFileBinding, item: PdfFile, holder: BindingViewHolder) {
        binding.tvName.text = item.fileName
        // The size goes through formatFileSize: 3145728 bytes shows as "3.0 MB".
        binding.tvSize.text = item.fileSize.formatSize()
        // The listener captures this row's item at bind time, so a tap removes the file shown even
        // after rows move; with no callback set, the tap is ignored.
        binding.ivRemove.setOnClick { onRemoveClick?.onRemove(item) }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int) =
        ItemMergeFileBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    /**
     * A fun interface, so Kotlin callers can set it with a lambda.
     */
    fun interface OnRemoveClick {
        fun onRemove(item: PdfFile)
    }

    /** Rows are the same file when their paths are. */
    class Diff : DiffUtil.ItemCallback<PdfFile>() {
        override fun areItemsTheSame(oldItem: PdfFile, newItem: PdfFile) = oldItem.filePath == newItem.filePath
        /**
         * A row is rebound when equals says the file has changed.
         */
        override fun areContentsTheSame(oldItem: PdfFile, newItem: PdfFile) = oldItem == newItem
    }
}
