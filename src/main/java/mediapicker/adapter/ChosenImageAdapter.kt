/*
 * Shows the strip of images already chosen. Each row loads its image as a 54dp by 64dp
 * center-cropped thumbnail, with a placeholder if the load fails. The remove icon passes the row's
 * image to itemClickListener, which is left to do the removal.
 */
package mediapicker.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import adapter.BaseBindingAdapter
import adapter.BindingViewHolder
import app.chooseimage.ChooseImageCallback
import app.databinding.ItemChosenImageBinding
import app.resid.DimenRes
import app.resid.DrawableIds
import app.threading.AppExecutors
import views.setOnClick
import com.bumptech.glide.Glide
import com.elnetra.base.glide.glideuriloader.Image

class ChosenImageAdapter(
    appExecutors: AppExecutors,
    diffCallback: DiffUtil.ItemCallback<Image>
) : BaseBindingAdapter<Image, ViewBinding>(appExecutors, diffCallback) {

    var itemClickListener: ChooseImageCallback? = null

    override fun bindItem(viewBinding: ViewBinding, item: Image, holder: BindingViewHolder) {
        val binding = viewBinding as ItemChosenImageBinding
        val image = item as Image

        binding.apply {
            // When uri is non-null, the whole Image object is given to Glide as the model;
            // otherwise only its path string is loaded.
            val data: Any = if (image.uri != null) image else image.path
            Glide.with(root.context)
                .`as`(Drawable::class.java)
                .load(data)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .centerCrop()
                .override(
                    root.resources.getDimensionPixelSize(DimenRes._54dp),
                    root.resources.getDimensionPixelSize(DimenRes._64dp)
                )
                .error(DrawableIds.ic_photo_placeholder)
                .into(ivImage)
            // Only the listener is told; this adapter does not change its own list here.
            ivRemove.setOnClick {
                itemClickListener?.invoke2(image)
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemChosenImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * The id comes from the path's hash, which matches the diff rules that treat entries with
     * equal paths as one item.
     */
    override fun getItemId(position: Int): Long = currentList[position].path.hashCode().toLong()
}
