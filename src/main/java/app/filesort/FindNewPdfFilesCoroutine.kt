/*
 * Appends to the given PdfFile list each PDF directly under external storage that it lacks,
 * skipping hidden paths; the same list is mutated and returned.
 */
package app.filesort

import android.os.Environment
import com.elnetra.featuremain.filemanager.domain.FileTypeChecks
import com.elnetra.featuremain.filemanager.domain.PdfFile
import java.io.File

internal class FindNewPdfFilesCoroutine(
    private val repository: FileLoaderManager,
    private val pdfFiles: MutableList<PdfFile>
) {

    // Paths that contain a hidden ("/.") segment
    private val filePathPattern = ".*(/\\.).*".toRegex()
    
    operator fun invoke(): MutableList<PdfFile> {
        val result = pdfFiles
        val storageRoot = File(Environment.getExternalStorageDirectory().absolutePath)
        val isStorageAvailable = storageRoot.exists()
        if (isStorageAvailable) {
            // A HashSet makes each known-path test constant time.
            val existingFilePaths = pdfFiles.fold(HashSet<String>()) { set, element ->
                set.apply { add(element.filePath) }
            }
            // listFiles reads only direct children and may return null, which adds nothing; e.g. a
            // root file named .notes.pdf contains "/." and is skipped.
            storageRoot.listFiles()?.forEach { file ->
                if (file.isFile && FileTypeChecks.isPdf(file.path) && file.absolutePath !in existingFilePaths && !filePathPattern.matches(
                        file.path
                    )
                ) {
                    result.add(repository.toPdfFile(file))
                }
            }
        }
        return result
    }
}
