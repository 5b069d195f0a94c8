/*
 * Host event that opens the given PDF file in a detail viewer.
 */
package scanner.host

import com.elnetra.featuremain.filemanager.domain.PdfFile

internal data class OpenPdfEvent(
    val pdfFile: PdfFile
) : ScannerHostEvent() {
    override fun toString(): String = "OpenExportSuccess(pdfFile=$pdfFile)"
}
