/*
 * Saves the given PdfFile through the view model's repository, cast to PdfFileRepository, on
 * whatever dispatcher the caller runs.
 */
package app.pdfview.actions

import app.file.PdfFileRepository
import com.elnetra.featuremain.filemanager.domain.PdfFile

class PersistPdfFileJob(private val viewModel: ViewerViewModel, private val file: PdfFile) {
    suspend operator fun invoke() {
        val fileRepository = viewModel.fileRepository as PdfFileRepository

        fileRepository.insertFile(file)
    }
}
