/*
 * Shows scanned pages as thumbnails numbered from 1 and lets the user drag them into a new order.
 * A drag builds a reordered copy of the list and hands it to listener without changing the
 * adapter, so only a later submitList shows the new order. refreshPageCounts then rebinds every
 * row with a payload that rewrites the page numbers but not the images.
 */
package app.scan.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.resid.ColorRes
import app.resid.DimenRes
import app.threading.AppExecutors
import com.elnetra.featuremain.filemanager.domain.scanimage.ScanImage
import databinding.ItemSortScanPageBinding
import imageloader.loadImage
import imagetopdf2.DraggableAdapter
import java.util.Collections
import adapter.BaseBindingAdapter
import adapter.BindingViewHolder

class ScanPageAdapter(
    appExecutors: AppExecutors,
    val context: Context
) : BaseBindingAdapter<ScanImage, ItemSortScanPageBinding>(
    appExecutors,
    ScanImageDiffCallback()
), DraggableAdapter {
    var listener: ((List<ScanImage?>) -> Unit)? = null
    /**
     * One spinning drawable, started here, is passed to every thumbnail load.
     */
    val progressIndicator: CircularProgressDrawable =
        CircularProgressDrawable(context).apply {
            strokeWidth = context.resources.getDimensionPixelSize(DimenRes._3dp).toFloat()
            centerRadius = context.resources.getDimensionPixelSize(DimenRes._12dp).toFloat()
            setColorSchemeColors(context.getColor(ColorRes.neutral_light_tertiary))
            start()
        }

    companion object {
        const val PAYLOAD_UPDATE_PAGE_COUNT = "PAYLOAD_UPDATE_PAGE_COUNT"
    }

    /**
     * Each adjacent swap shifts one item along. For example, moving 1 to 3 in [A,B,C,D] gives
     * [A,C,D,B].
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Xáo trộn mảng tạm
        val list = currentList.toMutableList()
        if (fromPosition < toPosition) {
            for (i in fromPosition..<toPosition) {
                Collections.swap(list, i, i + 1)
            }
        } else {
            // Moving 3 to 1 gives [A,D,B,C], and equal positions swap nothing.
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(list, i, i - 1)
            }
        }

        listener?.invoke(list)
    }

    override fun refreshPageCounts(viewHolder: RecyclerView.ViewHolder) {
        // The viewHolder is ignored and every row is renumbered, since a move shifts all rows
        // between its ends.
        notifyItemRangeChanged(0, currentList.size, PAYLOAD_UPDATE_PAGE_COUNT)
    }

    override fun bindItem(
        binding: ItemSortScanPageBinding,
        item: ScanImage,
        holder: BindingViewHolder
    ) {
        binding.ivImage.loadImage(
            item.filePath,
            progressIndicator,
            size = 512
        )
        binding.tvPageCount.text = (holder.bindingAdapterPosition + 1).toString()
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemSortScanPageBinding {
        return ItemSortScanPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // Only the first payload is checked. The page-count payload updates just the label and
        // returns, so no image reload happens, while anything else gets a full bind.
        when (payloads.getOrNull(0)) {
            PAYLOAD_UPDATE_PAGE_COUNT -> {
                (holder.binding as ItemSortScanPageBinding).run {
                    tvPageCount.text = (position + 1).toString()
                }
                return
            }
        }
        super.onBindViewHolder(holder, position, payloads)
    }
}
