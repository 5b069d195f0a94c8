package app.pdf

import com.elnetra.featuremain.filemanager.domain.PdfFile

/**
 * Export outcome carrying the list of PDFs when an export produces several files.
 */
data class CompleteMultiple(val pdfFiles: List<PdfFile>) : ExportState()
