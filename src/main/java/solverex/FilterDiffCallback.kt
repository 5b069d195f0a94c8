/*
 * Tells DiffUtil that two filter samples are the same item, with the same contents, exactly when
 * their paths are equal.
 */
package solverex

import androidx.recyclerview.widget.DiffUtil
import com.dorvetor.nortarex.model.FilterSample

class FilterDiffCallback : DiffUtil.ItemCallback<FilterSample>() {
    override fun areItemsTheSame(
        oldItem: FilterSample,
        newItem: FilterSample,
    ): Boolean = oldItem.path == newItem.path

    override fun areContentsTheSame(
        oldItem: FilterSample,
        newItem: FilterSample,
    ): Boolean = oldItem.path == newItem.path
}
