package valdetra

import com.elnetra.featuremain.ui.main.MainAction

/**
 * Asks the main screen to open the PDF viewer with [transferPdfData].
 */
data class OpenPdfViewer(
    val transferPdfData: Any,
) : MainAction()
