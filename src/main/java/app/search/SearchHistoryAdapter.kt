/*
 * Binds search-history strings into rows with a click action and a delete action. Diffing runs
 * through the given callback on the supplied executors. Callers set onItemClick and onItemDelete
 * to receive the string of the row that was tapped.
 */
package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import adapter.BaseBindingAdapter
import adapter.BindingViewHolder
import app.threading.AppExecutors
import views.ViewUtils
import com.elnetra.featuremain.databinding.ItemSearchHistoryBinding

class SearchHistoryAdapter(
    appExecutors: AppExecutors,
    diffCallback: DiffUtil.ItemCallback<String>,
) : BaseBindingAdapter<String, ItemSearchHistoryBinding>(
    appExecutors,
    diffCallback,
) {

    /**
     * Both callbacks are nullable and called with ?.invoke, so taps do nothing until a caller
     * assigns them.
     */
    var onItemClick: ((String) -> Unit)? = null
    var onItemDelete: ((String) -> Unit)? = null

    override fun bindItem(
        binding: ItemSearchHistoryBinding, item: String, holder: BindingViewHolder,
    ) {
        binding.tvContent.text = item
        // Listeners are set again on every bind with the current item, so a recycled row reports
        // the string it now shows.
        ViewUtils.setOnClick(binding.root) {
            onItemClick?.invoke(item)
        }
        ViewUtils.setOnClick(binding.ivDeleteHistory) {
            onItemDelete?.invoke(item)
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemSearchHistoryBinding {
        return ItemSearchHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
    }

    /**
     * The id comes from the string's hash, so equal strings share an id and two different strings
     * with the same hash would collide.
     */
    override fun getItemId(position: Int) = differ.currentList[position].hashCode().toLong()
}
