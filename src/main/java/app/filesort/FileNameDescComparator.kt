/*
 * Orders PdfFile items by name descending, ignoring case, by swapping the operands of compareTo.
 */
package app.filesort

import com.elnetra.featuremain.filemanager.domain.PdfFile
import java.util.Comparator

class FileNameDescComparator : Comparator<PdfFile> {
    override fun compare(a: PdfFile,b: PdfFile): Int {
        return b.fileName.lowercase().compareTo(a.fileName.lowercase())
    }
}
