/*
 * Gives ImageSelectAdapter its diff rules: path equality decides both identity and contents, so
 * two entries with the same path never count as changed.
 */
package mediapicker.adapter

import androidx.recyclerview.widget.DiffUtil
import com.elnetra.base.glide.glideuriloader.Image

class ImageDiffCallback : DiffUtil.ItemCallback<Image>() {
    override fun areItemsTheSame(oldItem: Image, newItem: Image): Boolean {
        return oldItem.path == newItem.path
    }

    override fun areContentsTheSame(oldItem: Image, newItem: Image): Boolean {
        return oldItem.path == newItem.path
    }
}
