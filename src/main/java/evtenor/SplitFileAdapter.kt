/*
 * Binds each split part to a row and reports taps on remove through onRemove, which the screen
 * sets. The base adapter compares lists with Diff, which matches rows by identity and redraws a
 * row when its part changes by equals.
 */
package evtenor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import adapter.BaseBindingAdapter
import adapter.BindingViewHolder
import app.threading.AppExecutors
import com.elnetra.featuremain.databinding.ItemSplitFileBinding
import model.SplitPart

/** Rows of the files a split will make: name, pages, and a remove button. */
class SplitFileAdapter(
    appExecutors: AppExecutors,
    diffCallback: DiffUtil.ItemCallback<SplitPart>
) : BaseBindingAdapter<SplitPart, ItemSplitFileBinding>(appExecutors, diffCallback) {

    /**
     * Null until the screen sets it, and a tap before then does nothing.
     */
    var onRemove: ((SplitPart) -> Unit)? = null

    override fun createBinding(parent: ViewGroup, viewType: Int) =
        ItemSplitFileBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun bindItem(binding: ItemSplitFileBinding, item: SplitPart, holder: BindingViewHolder) {
        binding.tvName.text = item.name
        // The page numbers as a comma-separated list, for example 1, 2, 5.
        binding.tvPages.text = item.pages.joinToString(", ")
        binding.ivRemove.setOnClickListener { onRemove?.invoke(item) }
    }

    class Diff : DiffUtil.ItemCallback<SplitPart>() {
        /**
         * Identity rather than equals, so two equal parts still count as separate rows.
         */
        override fun areItemsTheSame(oldItem: SplitPart, newItem: SplitPart) = oldItem === newItem
        override fun areContentsTheSame(oldItem: SplitPart, newItem: SplitPart) = oldItem == newItem
    }
}
