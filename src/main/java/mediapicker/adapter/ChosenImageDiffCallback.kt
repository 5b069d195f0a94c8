/*
 * Two images count as the same item, and as unchanged, exactly when their paths are equal, so a
 * change to uri alone causes no rebind.
 */
package mediapicker.adapter

import androidx.recyclerview.widget.DiffUtil
import com.elnetra.base.glide.glideuriloader.Image

class ChosenImageDiffCallback : DiffUtil.ItemCallback<Image>() {
    override fun areItemsTheSame(oldItem: Image, newItem: Image): Boolean {
        return oldItem.path == newItem.path
    }

    override fun areContentsTheSame(oldItem: Image, newItem: Image): Boolean {
        return oldItem.path == newItem.path
    }
}
