/*
 * Orders PdfFile items by name ascending, ignoring case, so "alpha.pdf" sorts before "Zeta.pdf".
 */
package app.filesort

import com.elnetra.featuremain.filemanager.domain.PdfFile
import java.util.Comparator

class FileNameAscComparator : Comparator<PdfFile> {
    override fun compare(a: PdfFile,b: PdfFile): Int {
        return a.fileName.lowercase().compareTo(b.fileName.lowercase())
    }
}
