/*
 * Keeps its own copy of the images and shows one extra cell past the last image. Clicks go out
 * through the nullable callbacks. DragCallback reorders pages through moveItem, which also reports
 * each step through onMoveImage, so the owner can mirror the order.
 */
package imagetopdf2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.elnetra.base.glide.glideuriloader.Image
import databinding.ItemImageToPdfAddBinding
import databinding.ItemImageToPdfBinding

/** The chosen images as numbered pages, then a cell that adds more. */
class ImageToPdfAdapter(
    private val requestManager: RequestManager,
    private val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onPreviewDoc: ((Image) -> Unit)? = null
    var onAddImage: (() -> Unit)? = null
    var onDeletePdf: ((Image) -> Unit)? = null
    var onMoveImage: ((Int, Int) -> Unit)? = null

    /**
     * Replaced as a whole by submitList and reordered in place by moveItem.
     */
    private val images = ArrayList<Image>()

    fun submitList(list: List<Image>) {
        images.clear()
        images.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Dragging A from 0 to 2 in [A, B, C] first removes it, giving [B, C], then inserts it at 2,
     * giving [B, C, A]. Rows 0 to 2 are then rebound so their page numbers follow.
     */
    fun moveItem(from: Int, to: Int) {
        images.add(to, images.removeAt(from))
        notifyItemMoved(from, to)
        notifyItemRangeChanged(minOf(from, to), Math.abs(from - to) + 1)
        onMoveImage?.invoke(from, to)
    }

    /**
     * One more than the images, for the add cell, so an empty list still shows that cell.
     */
    override fun getItemCount(): Int = images.size + 1

    override fun getItemViewType(position: Int): Int =
        if (position < images.size) TYPE_IMAGE else TYPE_ADD

    override fun getItemId(position: Int): Long =
        if (position < images.size) images[position].hashCode().toLong() else -1L

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == TYPE_IMAGE) {
            ImageHolder(ItemImageToPdfBinding.inflate(inflater, parent, false))
        } else {
            AddHolder(ItemImageToPdfAddBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ImageHolder -> {
                val image = images[position]
                holder.binding.tvPageNumber.text = (position + 1).toString()
                // Loads from the uri when there is one, else from the file path.
                requestManager.load(image.uri ?: image.path).centerCrop().into(holder.binding.ivImage)
                // The listener captures the image, not the position, so after a later move it
                // still removes the right page.
                holder.binding.ivRemove.setOnClickListener { onDeletePdf?.invoke(image) }
            }
            is AddHolder -> holder.binding.root.setOnClickListener { onAddImage?.invoke() }
        }
    }

    class ImageHolder(val binding: ItemImageToPdfBinding) : RecyclerView.ViewHolder(binding.root)

    class AddHolder(val binding: ItemImageToPdfAddBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val TYPE_IMAGE = 0
        const val TYPE_ADD = 1
    }
}
