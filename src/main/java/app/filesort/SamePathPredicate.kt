/*
 * Matches files whose path equals the target's path. Every kind value, listed or not, runs the
 * same comparison, so kind never changes the result.
 */
package app.filesort

import com.elnetra.featuremain.filemanager.domain.PdfFile

class SamePathPredicate(private val target: PdfFile, private val kind: Int) :
    (PdfFile) -> Boolean {
    override fun invoke(file: PdfFile): Boolean = when (kind) {
        0 -> file.filePath == target.filePath
        1 -> file.filePath == target.filePath
        2 -> file.filePath == target.filePath
        3 -> file.filePath == target.filePath
        else -> file.filePath == target.filePath
    }
}
