package app.action

import com.elnetra.featuremain.filemanager.domain.PdfFile

/** Báo mở khóa [pdfFile] thành công. */
data class OpenUnlockSuccess(val pdfFile: PdfFile) : Action(0)
