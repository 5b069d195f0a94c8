/*
 * Navigation event asking the host to show or add a split screen for this PDF.
 */
package app.split

import com.elnetra.featuremain.filemanager.domain.PdfFile

data class OpenSplit(val pdfFile: PdfFile) : NavigationAction(0)
