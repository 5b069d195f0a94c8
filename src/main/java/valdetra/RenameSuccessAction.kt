package valdetra

import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.elnetra.featuremain.ui.main.MainAction

/**
 * Result of renaming a PDF file.
 */
data class ActionRename(
    val isSuccess: Boolean,
    val pdfFile: PdfFile?,
) : MainAction() {

    /**
     * No-argument form describing a failed rename without a file.
     */
    constructor() : this(isSuccess = false, pdfFile = null)
}
