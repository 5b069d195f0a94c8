/*
 * Turns a list of Screen entries into tool tiles. Each item's icon, title, label colour and
 * background go into an inflated item_home_tool view, and a tap passes that Screen to
 * clickListener. List diffing and submission come from BaseBindingAdapter with the given executors
 * and callback, and each item's id is its Screen type.
 */
package app.home

import adapter.BaseBindingAdapter
import adapter.BindingViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.ItemHomeToolBinding
import app.threading.AppExecutors
import app.tools.pdf.Screen
import views.setOnClick

class HomeToolsAdapter(
    appExecutors: AppExecutors,
    diff: DiffUtil.ItemCallback<Screen>
) : BaseBindingAdapter<Screen, ItemHomeToolBinding>(appExecutors, diff) {

    /**
     * Set by the host after construction; while it is null, tapping a tile does nothing.
     */
    var clickListener: ((Screen) -> Unit)? = null

    override fun bindItem(
        binding: ItemHomeToolBinding,
        item: Screen,
        holder: BindingViewHolder
    ) {
        binding.root.setOnClick { clickListener?.invoke(item) }
        binding.ivIcon.setImageResource(item.icon)
        binding.tvLabel.setText(item.title)
        binding.tvLabel.setTextColor(binding.root.context.getColor(item.colorLabel))

        // -1 marks a tool without a background drawable
        if (item.background != -1) {
            binding.layoutRoot.setBackgroundResource(item.background)
        } else {
            // Setting transparent here stops a recycled view from keeping an earlier item's
            // background drawable.
            binding.layoutRoot.setBackgroundColor(binding.root.context.getColor(R.color.trans))
        }
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ) = ItemHomeToolBinding.bind(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_home_tool,
            parent,
            false
        )
    )

    /**
     * With stable ids enabled, each submitted Screen needs a distinct type, or RecyclerView treats
     * two tiles as one item.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).type.toLong()
    }
}
