/*
 * Binds language rows, each showing a flag, a name and a selected look taken from the item's
 * flagged field. Clearing a selection flips the field of the first flagged item and sends a
 * payload, so that row only drops its selected look and is not bound again in full. Binds without
 * that payload go to the base class.
 */
package app.language

import adapter.BaseBindingAdapter
import adapter.BindingViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.elnetra.featurefirst.language.Language
import databinding.ItemLanguageV2ChildBinding
import handler.SelectionHandler
import languageitem.LanguageChildClickListener
import app.threading.AppExecutors

class LanguageAdapter(
    executors: AppExecutors,
    callback: DiffUtil.ItemCallback<Language>
) : BaseBindingAdapter<Language, ItemLanguageV2ChildBinding>(executors, callback) {

    /**
     * Must be assigned before anything reads it, since reading an unset lateinit property throws.
     */
    lateinit var selectionHandler: SelectionHandler

    override fun bindItem(
        binding: ItemLanguageV2ChildBinding,
        item: Language,
        holder: BindingViewHolder
    ) {
        // A YesAnswer item lays its row out right to left, and any other answer left to right.
        val layoutDirection = if (item.getAnswer() is Language.YesNo.YesAnswer) {
            View.LAYOUT_DIRECTION_RTL
        } else {
            View.LAYOUT_DIRECTION_LTR
        }
        binding.root.layoutDirection = layoutDirection
        binding.ivFlag.setImageResource(item.flagResId)
        // The root, text and radio button all share one selected state, so a flagged item looks
        // selected across the whole row.
        binding.root.isSelected = item.flagged
        binding.tvPrimary.isSelected = item.flagged
        binding.radioButton.isSelected = item.flagged
        binding.tvPrimary.setText(item.displayName)
        binding.root.setOnClickListener(LanguageChildClickListener(item, this, binding))
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemLanguageV2ChildBinding =
        ItemLanguageV2ChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun getItemId(position: Int): Long {
        // The stable id is the display name's hash, so two items with equal names share an id.
        return getItem(position).displayName.hashCode().toLong()
    }

    /**
     * Only the first flagged item is cleared, and an index of -1 (none flagged) changes nothing.
     */
    fun clearSelection() {
        val checkedIndex = currentList.indexOfFirst { it.flagged }
        if (checkedIndex >= 0) {
            currentList[checkedIndex].flagged = false
            notifyItemChanged(checkedIndex, PAYLOAD_UPDATE_FILE_NAME)
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        with(holder) {
            val binding = holder.binding as ItemLanguageV2ChildBinding
            // Only the first payload is checked; on a match, the three selected states are reset
            // in place and no full bind happens.
            if (payloads.getOrNull(0) == PAYLOAD_UPDATE_FILE_NAME) {
                binding.root.isSelected = false
                binding.tvPrimary.isSelected = false
                binding.radioButton.isSelected = false
            } else {
                super.onBindViewHolder(this, position, payloads)
            }
        }
    }

    companion object {
        private const val PAYLOAD_UPDATE_FILE_NAME = "PAYLOAD_UPDATE_FILE_NAME"
    }

}
