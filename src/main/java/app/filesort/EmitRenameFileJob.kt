/*
 * Passes one PDF file to its owner's rename-file event when run.
 */
package app.filesort

import com.elnetra.featuremain.filemanager.domain.PdfFile

class EmitRenameFileJob(
    private val owner: EmitOwner,
    private val pdfFile: PdfFile
) {
    suspend fun run() {
        owner.renameFileEvent.emit(pdfFile)
    }
}
