/*
 * Diff rules for group rows: any two rows count as the same item, so a row differs only when its
 * title changes.
 */
package app.language

import androidx.recyclerview.widget.DiffUtil
import app.language.flow.ScreenCallbacks

class LanguageGroupDiffCallback : DiffUtil.ItemCallback<ScreenCallbacks>() {
    override fun areItemsTheSame(oldItem: ScreenCallbacks, newItem: ScreenCallbacks): Boolean = true

    override fun areContentsTheSame(oldItem: ScreenCallbacks, newItem: ScreenCallbacks): Boolean =
        oldItem.getTitle() == newItem.getTitle()
}
