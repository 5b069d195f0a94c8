/*
 * Displays OptionModeItem rows in two layouts: a normal row with icon, title and check mark, and a
 * row with a switch. The layout is chosen from each item's state. getItemViewType maps that state
 * to a view type, createBinding inflates the matching binding, and bindItem fills it and attaches
 * the click handlers. Taps on normal rows report the whole item through onItemClick, while switch
 * changes report only the new checked value through onItemToggle.
 */
package app.filemanager.ui

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import adapter.BaseBindingAdapter
import adapter.BindingViewHolder
import app.threading.AppExecutors
import com.elnetra.featuremain.databinding.ItemOptionModeBinding
import com.elnetra.featuremain.databinding.ItemOptionModeToggleBinding
import com.elnetra.featuremain.model.OptionModeItem
import views.setVisibleIf
import optionmode.OptionModeState

open class OptionModeAdapter(
    appExecutors: AppExecutors,
    diffCallback: DiffUtil.ItemCallback<OptionModeItem>
) : BaseBindingAdapter<OptionModeItem, ViewBinding>(appExecutors, diffCallback) {

    var onItemClick: ((item: OptionModeItem) -> Unit)? = null
    var onItemToggle: ((isChecked: Boolean) -> Unit)? = null

    final override fun getItemViewType(position: Int): Int = getItem(position).state.viewType()

    /**
     * Returns the item's own id, so users of the adapter can turn on stable ids.
     */
    final override fun getItemId(position: Int): Long = getItem(position).id
    final override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        if (viewType == OptionModeState.Toggle.VIEW_TYPE) {
            return ItemOptionModeToggleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        if (viewType == OptionModeState.Normal.VIEW_TYPE) {
            return ItemOptionModeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        // Any unknown view type falls back to the normal row layout.
        return ItemOptionModeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    final override fun bindItem(
        binding: ViewBinding,
        item: OptionModeItem,
        holder: BindingViewHolder
    ) {
        when (binding) {
            is ItemOptionModeBinding -> {
                binding.ivOption.setImageResource(item.imgId)
                binding.tvTitle.text = binding.tvTitle.context.getString(item.titleResId)
                // titleColor holds a color resource. A value of 0 or less means no override, and
                // in that case only the icon tint is removed.
                if (item.titleColor > 0) {
                    val color = binding.layoutItem.context.getColor(item.titleColor)
                    binding.tvTitle.setTextColor(color)
                    binding.ivOption.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                } else {
                    binding.ivOption.colorFilter = null
                }
                // A null isChecked counts as unchecked.
                binding.ivCheck.isSelected = item.isChecked == true
                binding.ivCheck.setVisibleIf(item.isEnableIconCheck)
                binding.layoutItem.setOnClickListener {
                    onItemClick?.invoke(item)
                }
            }

            is ItemOptionModeToggleBinding -> {
                binding.ivOption.setImageResource(item.imgId)
                binding.tvTitle.text = binding.tvTitle.context.getString(item.titleResId)
                // Tapping anywhere on the row flips the switch, which then fires the listener
                // below and reports the change.
                binding.layoutItem.setOnClickListener {
                    binding.scChecked.isChecked = !binding.scChecked.isChecked
                }
                // The listener is removed before the bound state is set, so rebinding a recycled
                // row does not report a toggle the user never made.
                binding.scChecked.setOnCheckedChangeListener(null)
                binding.scChecked.isChecked = (item.isChecked == true)
                binding.scChecked.setOnCheckedChangeListener { _, isChecked ->
                    onItemToggle?.invoke(isChecked)
                }
            }
        }
    }
}
