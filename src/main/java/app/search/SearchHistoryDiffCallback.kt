/*
 * Both checks use string equality, so an edited text shows up as one entry removed and another
 * inserted, not as a change.
 */
package app.search

import androidx.recyclerview.widget.DiffUtil

/** History entries are plain texts: the same text is the same entry. */
class SearchHistoryDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}
