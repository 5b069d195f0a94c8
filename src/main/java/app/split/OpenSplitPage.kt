/*
 * Navigation event for the split page; the flag chooses adding or reusing it.
 */
package app.split

import com.elnetra.featuremain.filemanager.domain.PdfFile

data class OpenSplitPage(val isOpenFromSelect: Boolean, val pdfFile: PdfFile) : NavigationAction(0)
