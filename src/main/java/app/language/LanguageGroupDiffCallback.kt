package app.language

import androidx.recyclerview.widget.DiffUtil
import languageitem.LanguageListItem

class LanguageGroupDiffCallback : DiffUtil.ItemCallback<LanguageListItem>() {
    /**
     * All items count as the same, so only displayName differences cause rebinds and position
     * changes are not tracked.
     */
    override fun areItemsTheSame(oldItem: LanguageListItem, newItem: LanguageListItem): Boolean = true

    override fun areContentsTheSame(oldItem: LanguageListItem, newItem: LanguageListItem): Boolean =
        oldItem.displayName == newItem.displayName
}
