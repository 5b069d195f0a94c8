/*
 * Navigation event replacing the current child with a success screen for these files.
 */
package app.split

import com.elnetra.featuremain.filemanager.domain.PdfFile

data class OpenSplitSuccess(val pdfFiles: List<PdfFile>) : NavigationAction(0)
