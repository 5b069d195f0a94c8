package app.filesort

import com.elnetra.featuremain.filemanager.domain.PdfFile
import ordering.ScanImageOrdering
import java.util.Comparator

/**
 * Ordering compares lowercased names, so case never decides the order between two files.
 */
class FileNameAscComparator : Comparator<PdfFile> {
    override fun compare(a: PdfFile,b: PdfFile): Int {
        return ScanImageOrdering.compareNames(a.name.lowercase(), b.name.lowercase())
    }
}
