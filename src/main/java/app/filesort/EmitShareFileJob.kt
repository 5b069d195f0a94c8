/*
 * Passes one PDF file to its owner's share-file event when run.
 */
package app.filesort

import com.elnetra.featuremain.filemanager.domain.PdfFile

class EmitShareFileJob(
    private val owner: EmitOwner,
    private val pdfFile: PdfFile
) {
    suspend fun run() {
        owner.shareFileEvent.emit(pdfFile)
    }
}
