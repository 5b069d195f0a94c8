package valdetra

import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.elnetra.featuremain.ui.main.MainAction

/**
 * Asks the main screen to show the scan success flow for [pdfFile].
 */
data class OpenScanSuccessFlow(
    val pdfFile: PdfFile,
) : MainAction()
