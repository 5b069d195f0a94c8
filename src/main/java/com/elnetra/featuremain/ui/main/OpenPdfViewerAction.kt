package com.elnetra.featuremain.ui.main


/**
 * Asks the main screen to open the PDF viewer with [transferPdfData].
 */
data class OpenPdfViewerAction(
    val transferPdfData: Any,
) : MainAction()
