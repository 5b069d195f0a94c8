/*
 * Shows a grid of images the user can pick. Picks are kept in selectedImages in the order they
 * were tapped, and each cell's badge shows its 1-based place in that order. A tap toggles the
 * image, then notifies every item with a payload, so onBindViewHolder updates only the badges and
 * does not reload the images. The updated list is then passed to imageSelectListener. imageSize
 * should be set before items bind, because it fixes the decoded size.
 */
package mediapicker.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.viewbinding.ViewBinding
import adapter.BaseBindingAdapter
import adapter.BindingViewHolder
import app.chooseimage.ChooseImageAction
import app.chooseimage.ChooseImageCallback
import app.databinding.ItemImageBinding
import app.resid.ColorRes
import app.resid.DimenRes
import app.resid.DrawableIds
import app.threading.AppExecutors
import views.setOnClick
import com.bumptech.glide.Glide
import com.elnetra.base.glide.glideuriloader.Image
import functional.TwoArgFunction

class ImageSelectAdapter(
    appExecutors: AppExecutors,
    val context: Context
) : BaseBindingAdapter<Image, ViewBinding>(appExecutors, ImageDiffCallback()) {

    var selectionListener: TwoArgFunction? = null
    var imageSelectListener: ChooseImageCallback? = null
    /**
     * Called with no arguments when the zoom icon is tapped.
     */
    var longClickListener: ChooseImageAction? = null

    /**
     * The width in pixels of decoded thumbnails; the height is 1.154 times this. The -1 default
     * reaches override as -1 by -1, since (-1 * 1.154).toInt() truncates to -1.
     */
    var imageSize = -1

    /**
     * Membership and position are found with indexOf and remove, so both depend on how Image
     * defines equality.
     */
    val selectedImages = arrayListOf<Image>()
    private val loadingSpinner: CircularProgressDrawable

    init {
        // Created and started once, then shared as the placeholder for every cell.
        loadingSpinner = CircularProgressDrawable(context).apply {
            strokeWidth = (context.resources.getDimensionPixelSize(DimenRes._3dp).toFloat())
            centerRadius = (context.resources.getDimensionPixelSize(DimenRes._12dp).toFloat())
            setColorSchemeColors(context.getColor(ColorRes.neutral_light_tertiary))
            start()
        }
    }

    companion object {
        // Shows the 1-based selection order, or clears it when the image is not selected
        fun ItemImageBinding.setSelectedState(selectedPosition: Int) {
            // -1 is what indexOf returns for an image that is not picked.
            root.isSelected = selectedPosition != -1
            tvSelect.apply {
                isSelected = selectedPosition != -1
                // For example, index 2 shows "3".
                text = if (selectedPosition == -1) "" else selectedPosition.plus(1).toString()
            }
        }
    }

    override fun bindItem(viewBinding: ViewBinding, item: Image, holder: BindingViewHolder) {
        val binding = viewBinding as ItemImageBinding
        val image = item as Image

        binding.apply {
            setSelectedState(selectedImages.indexOf(image))
            val data: Any = if (image.uri != null) image else image.path
            Glide.with(root.context)
                .`as`(Drawable::class.java)
                .load(data)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .centerCrop()
                .override(imageSize, (imageSize * 1.154f).toInt())
                .error(DrawableIds.ic_photo_placeholder)
                .placeholder(loadingSpinner)
                .into(ivImage)
            ivZoom.setOnClick {
                longClickListener?.invoke()
            }
            ivImage.setOnClickListener {
                // A tap picks the image, after those already picked, or lets it go; every badge
                // then shows its new place and the listener gets the picked images in order.
                if (!selectedImages.remove(image)) selectedImages.add(image)
                // Every item is rebound, because removing one pick shifts the places after it; for
                // example, removing the first of three picks turns badges 2 and 3 into 1 and 2.
                notifyItemRangeChanged(0, currentList.size, "PAYLOAD_SELECT_STATE_CHANGED")
                // The listener gets the adapter's own list object, so if it keeps that reference,
                // later taps change what it holds.
                imageSelectListener?.invoke2(selectedImages)
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * The id is the path's hash, in line with the path-based diff rules.
     */
    override fun getItemId(position: Int): Long = currentList[position].path.hashCode().toLong()

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is checked; an empty list or any other payload goes to the full
        // bind in the base class.
        when (payloads.getOrNull(0)) {
            "PAYLOAD_SELECT_STATE_CHANGED" -> {
                (holder.binding as ItemImageBinding).setSelectedState(selectedImages.indexOf(currentList[position]))
            }
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

}
