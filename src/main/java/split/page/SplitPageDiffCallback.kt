/*
 * DiffUtil rules for split pages: an item is identified by its file path plus page index, and a
 * changed timestamp means changed content.
 */
package split.page

import androidx.recyclerview.widget.DiffUtil
import page.SplitPageItem

/** Pages are the same when file and index match; their content when the load time matches too. */
class SplitPageDiffCallback : DiffUtil.ItemCallback<SplitPageItem>() {
    override fun areItemsTheSame(oldItem: SplitPageItem, newItem: SplitPageItem) =
        oldItem.filePath == newItem.filePath && oldItem.pageIndex == newItem.pageIndex

    /**
     * So a reloaded page keeps its place in the list but is bound again.
     */
    override fun areContentsTheSame(oldItem: SplitPageItem, newItem: SplitPageItem) =
        areItemsTheSame(oldItem, newItem) && oldItem.timestamp == newItem.timestamp
}
