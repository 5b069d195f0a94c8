/*
 * A DiffUtil callback for the home tools: rows match by Screen type, and their contents compare
 * with Screen's equals.
 */
package app.home

import androidx.recyclerview.widget.DiffUtil
import app.tools.pdf.Screen

/** Tools match on their type; a tool's icon and label never change, so equal tools have equal contents. */
class HomeToolDiffCallback : DiffUtil.ItemCallback<Screen>() {
    override fun areItemsTheSame(oldItem: Screen, newItem: Screen): Boolean = oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: Screen, newItem: Screen): Boolean = oldItem == newItem
}
