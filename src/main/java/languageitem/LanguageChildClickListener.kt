/*
 * Marks one language as the chosen one inside its group of the language list.
 */
package languageitem

import android.view.View
import app.language.LanguageAdapter
import com.elnetra.featurefirst.language.Language
import databinding.ItemLanguageV2ChildBinding

/** A tap on a language inside a group of the second language screen. */
class LanguageChildClickListener(
    private val item: Language,
    private val adapter: LanguageAdapter,
    private val binding: ItemLanguageV2ChildBinding,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The group is picked (and the entry picked before unpicked) on every tap.
        adapter.selectionHandler.invoke()
        // A language already flagged is left as it is, so a repeat tap changes nothing more.
        if (!item.flagged) {
            // Clearing first leaves this language as the only one selected.
            adapter.clearSelection()
            binding.root.isSelected = true
            binding.tvPrimary.isSelected = true
            binding.radioButton.isSelected = true
            item.flagged = true
        }
    }
}
