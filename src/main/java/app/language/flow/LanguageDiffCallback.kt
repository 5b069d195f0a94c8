/*
 * Treats languages as the same item when display names match, and always reports equal contents,
 * so updates never rebind a row for changed content.
 */
package app.language.flow

import androidx.recyclerview.widget.DiffUtil
import com.elnetra.featurefirst.language.Language

class LanguageDiffCallback : DiffUtil.ItemCallback<Language>() {
    override fun areItemsTheSame(oldItem: Language, newItem: Language): Boolean =
        oldItem.getDisplayName() == newItem.getDisplayName()

    override fun areContentsTheSame(oldItem: Language, newItem: Language): Boolean = true

}
