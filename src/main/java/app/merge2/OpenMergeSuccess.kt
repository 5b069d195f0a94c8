/*
 * Merge event that carries the PDF the host opens in a detail fragment.
 */
package app.merge2

import com.elnetra.featuremain.filemanager.domain.PdfFile

data class OpenMergeSuccess(
    val pdfFile: PdfFile,
) : MergeEvent()
