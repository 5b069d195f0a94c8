/*
 * Ascending displayOrder; equal orders compare equal, so a stable sort keeps such pages in their
 * given order.
 */
package app.scan.ui

import com.elnetra.featuremain.filemanager.domain.scanimage.ScanImage

/** Orders a folder's pages by their stored display order. */
class ScanImageComparator : Comparator<ScanImage> {
    override fun compare(a: ScanImage, b: ScanImage): Int = a.displayOrder.compareTo(b.displayOrder)
}
