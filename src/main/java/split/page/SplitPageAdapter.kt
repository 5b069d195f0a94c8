/*
 * Shows split pages as selectable thumbnail cards and reports card taps through clickHandler. Each
 * full bind loads the thumbnail with Glide, passing the item itself as the model. A bind whose
 * first payload is the select-all marker refreshes only the two selection flags. This skips the
 * text update, the click listener and another Glide load.
 */
package split.page

import adapter.BaseBindingAdapter
import adapter.BindingViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.elnetra.featuremain.databinding.ItemSplitPageBinding
import page.SplitPageItem
import app.threading.AppExecutors

class SplitPageAdapter(
    appExecutors: AppExecutors,
    diffCallback: DiffUtil.ItemCallback<SplitPageItem>
) : BaseBindingAdapter<SplitPageItem, ItemSplitPageBinding>(
    appExecutors,
    diffCallback
) {

    var clickHandler: ((SplitPageItem) -> Unit)? = null


    companion object {
        // Payload that only refreshes the selection state of a page.
        private const val payloadSelectAll = "PAYLOAD_SELECT_ALL"
    }

    override fun createBinding(parent: ViewGroup, viewType: Int) = ItemSplitPageBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )

    override fun bindItem(
        binding: ItemSplitPageBinding,
        item: SplitPageItem,
        holder: BindingViewHolder
    ) {
        binding.run {
            ivSelect.isSelected = item.isSelected
            cvPage.isSelected = item.isSelected
            // pageIndex is 0-based, so index 0 is labelled "1".
            tvPage.text = (item.pageIndex + 1).toString()
            Glide.with(root.context)
                .asDrawable()
                .load(item)
                .into(ivPage)

            // The listener is set again on every full bind so that it captures the item currently
            // shown in this holder.
            cvPage.setOnClickListener {
                clickHandler?.invoke(item)
            }
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is checked. An empty payload list or any other payload falls
        // through to a full bind.
        if (payloads.getOrNull(0) == payloadSelectAll) {
            val binding = holder.binding as ItemSplitPageBinding
            val item = getItem(position)
            binding.run {
                ivSelect.isSelected = item.isSelected
                cvPage.isSelected = item.isSelected
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * The id is the page index, so items that share a pageIndex would share an id.
     */
    override fun getItemId(position: Int) = currentList[position].pageIndex.toLong()


}
