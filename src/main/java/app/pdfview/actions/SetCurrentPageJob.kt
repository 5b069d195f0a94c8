/*
 * Records the new current page on the view model, then saves the view model's PdfFile through the
 * repository on the IO dispatcher.
 */
package app.pdfview.actions

import app.file.PdfFileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetCurrentPageJob(private val viewModel: ViewerViewModel, private val page: Int) {
    suspend operator fun invoke() {
        viewModel.currentPage = page
        val pdfFile = viewModel.requirePdfFile()
        val fileRepository = viewModel.fileRepository as PdfFileRepository

        withContext(Dispatchers.IO) {
            fileRepository.insertFile(pdfFile)
        }
    }
}
