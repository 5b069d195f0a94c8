/*
 * Backs a RecyclerView with an AsyncListDiffer. submitList passes each new list to the differ,
 * which diffs it on the worker pool and applies the changes to this adapter through
 * AdapterListUpdateCallback. Item count and getItem both read the differ's currentList, so
 * positions always match the rows on screen. Subclasses only inflate and fill bindings.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.threading.AppExecutors

/**
 * List adapter whose rows are view bindings: the list is diffed on the app's worker pool, each
 * row is made by [createBinding] and filled by [bindItem].
 */
abstract class BaseBindingAdapter<T, VB : ViewBinding>(
    appExecutors: AppExecutors,
    diffCallback: DiffUtil.ItemCallback<T>,
) : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * The item callback decides which rows are the same and which changed, and the callback turns
     * those answers into adapter notifications.
     */
    val differ: AsyncListDiffer<T> = AsyncListDiffer(
        AdapterListUpdateCallback(this),
        AsyncDifferConfig.Builder(diffCallback)
            .setBackgroundThreadExecutor(appExecutors.workerPool)
            .build(),
    )

    val currentList: List<T>
        get() = differ.currentList

    open fun submitList(list: List<T>) {
        differ.submitList(list)
    }

    /** [commitCallback] runs once the list is shown. */
    open fun submitList(list: List<T>, commitCallback: Runnable?) {
        differ.submitList(list, commitCallback)
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    fun getItem(position: Int): T = differ.currentList[position]

    override fun getItemCount(): Int = differ.currentList.size

    abstract fun createBinding(parent: ViewGroup, viewType: Int): VB

    abstract fun bindItem(binding: VB, item: T, holder: BindingViewHolder)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(createBinding(parent, viewType))

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // The unchecked cast holds because every holder here is made in onCreateViewHolder from
        // createBinding.
        bindItem(holder.binding as VB, getItem(position), holder)
    }
}
