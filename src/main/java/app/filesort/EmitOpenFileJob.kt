/*
 * Passes one PDF file to its owner's open-file event when run.
 */
package app.filesort

import com.elnetra.featuremain.filemanager.domain.PdfFile

class EmitOpenFileJob(
    private val owner: EmitOwner,
    private val pdfFile: PdfFile
) {
    suspend fun run() {
        owner.openFileEvent.emit(pdfFile)
    }
}
