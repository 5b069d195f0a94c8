/*
 * Diff rules for language rows: any two rows count as the same item, and their contents differ
 * only when display names differ.
 */
package app.language

import androidx.recyclerview.widget.DiffUtil
import com.elnetra.featurefirst.language.Language

class LanguageItemDiffCallback : DiffUtil.ItemCallback<Language>() {
    override fun areItemsTheSame(oldItem: Language, newItem: Language): Boolean = true

    override fun areContentsTheSame(oldItem: Language, newItem: Language): Boolean =
        oldItem.displayName == newItem.displayName
}
