package com.elnetra.featuremain.ui.main

import com.elnetra.featuremain.filemanager.domain.PdfFile

/**
 * Result of renaming a PDF file.
 */
data class RenameSuccessAction(
    val isSuccess: Boolean,
    val pdfFile: PdfFile?,
) : MainAction() {

    /**
     * No-argument form describing a failed rename without a file.
     */
    constructor() : this(isSuccess = false, pdfFile = null)
}
