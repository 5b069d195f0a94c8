/*
 * An abstract sheet base that keeps its inputs in FragmentArgumentDelegate2 properties and exposes
 * a bookmark callback for the caller to set.
 */
package app.filemanager.ui

import androidx.annotation.LayoutRes
import app.screen2.FragmentArgumentDelegate2
import com.elnetra.featuremain.filemanager.domain.PdfFile
import lanrevik.ui.BaseInputSheet

/**
 * Base of the file options sheet: the file and whether to offer removal from recents are kept in
 * the fragment arguments, so they survive recreation; both must be set before the sheet is shown.
 */
abstract class BasePdfOptionsSheet(@LayoutRes layoutId: Int, sheetId: Int) : BaseInputSheet(layoutId, sheetId) {
    var pdfFileProperty: PdfFile by FragmentArgumentDelegate2()
    var removeRecentProperty: Boolean by FragmentArgumentDelegate2()

    /**
     * A plain field, not an argument, so after the sheet is recreated it is null until the caller
     * sets it again.
     */
    var onBookmarkListener: ((BasePdfOptionsSheet, PdfFile) -> Unit)? = null
}
