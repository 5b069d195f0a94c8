package app.filesort

import com.elnetra.featuremain.filemanager.domain.PdfFile
import ordering.ScanImageOrdering
import java.util.Comparator

/**
 * Swapping a and b reverses the ascending name order without a separate comparator.
 */
class FileNameDescComparator : Comparator<PdfFile> {
    override fun compare(a: PdfFile,b: PdfFile): Int {
        return ScanImageOrdering.compareNames(b.name.lowercase(), a.name.lowercase())
    }
}
