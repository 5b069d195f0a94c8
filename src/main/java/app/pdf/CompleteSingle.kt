package app.pdf

import com.elnetra.featuremain.filemanager.domain.PdfFile

/**
 * Export outcome carrying the one PDF produced by a single-file export.
 */
data class CompleteSingle(val pdfFile: PdfFile) : ExportState()
