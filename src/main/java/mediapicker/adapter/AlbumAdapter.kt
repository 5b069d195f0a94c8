/*
 * Shows the album list: each row loads the album thumbnail with Glide, shows the album name and
 * item count, and is drawn as selected when its adapter position equals selectedPosition. Tapping
 * a row passes that album to itemClickListener. Rows change only through the list the base adapter
 * receives and the diff rules passed in.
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
import app.databinding.ItemChooseAlbumBinding
import app.resid.DimenRes
import app.resid.DrawableIds
import app.threading.AppExecutors
import views.setOnClick
import views.setVisibleIf
import com.bumptech.glide.Glide
import com.elnetra.featuremain.model.Album

class AlbumAdapter(
    appExecutors: AppExecutors,
    diffCallback: DiffUtil.ItemCallback<Album>
) : BaseBindingAdapter<Album, ViewBinding>(appExecutors, diffCallback) {

    /**
     * Looked up when the tap happens, so a listener set after the rows are bound still receives
     * taps; while it is null, taps do nothing.
     */
    var itemClickListener: ChooseImageCallback? = null
    /**
     * Starts at 0, so the first row shows as selected until this changes. Assigning it rebinds
     * nothing, so rows show a new value only when they are bound again.
     */
    var selectedPosition = 0

    override fun bindItem(viewBinding: ViewBinding, item: Album, holder: BindingViewHolder) {
        val binding = viewBinding as ItemChooseAlbumBinding
        val album = item as Album

        binding.apply {
            // The selection is tied to the position and not to the album, so with selectedPosition
            // 0 whichever album comes first is highlighted.
            val isSelected = selectedPosition == holder.bindingAdapterPosition
            // An album with a null thumbnail path starts no image load at all.
            album.thumbnailPath?.let { path ->
                val request = Glide.with(root.context)
                    .`as`(Drawable::class.java)
                    .load(path)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .centerCrop()
                // The image is decoded as a 64dp square in pixels; for example, at density 3 that
                // is 192 by 192.
                val size = root.resources.getDimensionPixelSize(DimenRes._64dp)
                request.override(size, size)
                    .error(DrawableIds.ic_photo_placeholder)
                    .into(ivAlbum)
            }
            // The same flag is set on the image, the overlay, the name and the count, so their
            // selected-state drawables stay in step.
            ivAlbum.isSelected = isSelected
            layoutSelected.setVisibleIf(isSelected)
            tvName.apply {
                text = album.name
                this.isSelected = isSelected
            }
            tvCount.apply {
                text = album.count.toString()
                this.isSelected = isSelected
            }
            root.setOnClick {
                itemClickListener?.invoke2(album)
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemChooseAlbumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * The id is the position itself, so an album that moves to another position gets a different
     * id.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
