/*
 * Matches OptionModeItem entries by id and treats them as unchanged unless isChecked differs, so
 * other field changes are not rebound.
 */
package app.filemanager.ui

import androidx.recyclerview.widget.DiffUtil
import com.elnetra.featuremain.model.OptionModeItem

class OptionModeDiffCallback : DiffUtil.ItemCallback<OptionModeItem>() {
    override fun areItemsTheSame(old: OptionModeItem, new: OptionModeItem): Boolean {
        return old.id == new.id
    }

    override fun areContentsTheSame(old: OptionModeItem, new: OptionModeItem): Boolean {
        return old.isChecked == new.isChecked
    }

}
