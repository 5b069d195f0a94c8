/*
 * Passes one PDF file to its owner's delete-file event when run.
 */
package app.filesort

import com.elnetra.featuremain.filemanager.domain.PdfFile

class EmitDeleteFileJob(
    private val owner: EmitOwner,
    private val pdfFile: PdfFile
) {
    suspend fun run() {
        owner.deleteFileEvent.emit(pdfFile)
    }
}
