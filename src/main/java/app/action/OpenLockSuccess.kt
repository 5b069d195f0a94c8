package app.action

import com.elnetra.featuremain.filemanager.domain.PdfFile

/** Báo khóa [pdfFile] thành công. */
data class OpenLockSuccess(val pdfFile: PdfFile) : Action(0)
