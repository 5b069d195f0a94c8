package app.action

import com.elnetra.featuremain.filemanager.domain.PdfFile

/** Mở bottom sheet menu option cho [pdfFile]. */
data class OpenPdfOptionBottomSheet(val pdfFile: PdfFile) : Action(0)
