package com.elnetra.featuremain.ui.main

import com.elnetra.featuremain.filemanager.domain.PdfFile

/**
 * Asks the main screen to show the scan success flow for [pdfFile].
 */
data class OpenScanSuccessAction(
    val pdfFile: PdfFile,
) : MainAction()
