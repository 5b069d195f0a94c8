/*
 * Both checks compare the file path and the display order, so a page whose order changes counts as
 * a different item and a change to any other field is not redrawn.
 */
package app.scanpreview

import androidx.recyclerview.widget.DiffUtil
import com.elnetra.featuremain.filemanager.domain.scanimage.ScanImage

class ScanImageDiffCallback : DiffUtil.ItemCallback<ScanImage>() {

    override fun areItemsTheSame(oldItem: ScanImage, newItem: ScanImage): Boolean {
        return oldItem.filePath == newItem.filePath && oldItem.displayOrder == newItem.displayOrder
    }

    override fun areContentsTheSame(oldItem: ScanImage, newItem: ScanImage): Boolean {
        return oldItem.filePath == newItem.filePath && oldItem.displayOrder == newItem.displayOrder
    }
}
