/*
 * Lets DiffUtil compare scan images, with identity and content both decided by the same pair of
 * file path and display order.
 */
package app.scan.ui

import androidx.recyclerview.widget.DiffUtil
import com.elnetra.featuremain.filemanager.domain.scanimage.ScanImage

class ScanImageDiffCallback : DiffUtil.ItemCallback<ScanImage>() {
    /**
     * An image whose display order changes counts as removed and reinserted, not as moved.
     */
    override fun areItemsTheSame(oldItem: ScanImage, newItem: ScanImage): Boolean {
        return oldItem.filePath == newItem.filePath && oldItem.displayOrder == newItem.displayOrder
    }

    override fun areContentsTheSame(oldItem: ScanImage, newItem: ScanImage): Boolean {
        return oldItem.filePath == newItem.filePath && oldItem.displayOrder == newItem.displayOrder
    }
}
