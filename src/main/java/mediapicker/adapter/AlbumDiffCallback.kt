/*
 * Tells DiffUtil that two albums are one item when their ids match, and unchanged when their name,
 * count and thumbnail path all match.
 */
package mediapicker.adapter

import androidx.recyclerview.widget.DiffUtil
import com.elnetra.featuremain.model.Album

class AlbumDiffCallback : DiffUtil.ItemCallback<Album>() {
    override fun areItemsTheSame(oldItem: Album, newItem: Album): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Album, newItem: Album): Boolean {
        return oldItem.name == newItem.name && oldItem.count == newItem.count && oldItem.thumbnailPath == newItem.thumbnailPath
    }
}
