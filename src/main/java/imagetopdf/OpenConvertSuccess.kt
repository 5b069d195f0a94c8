/*
 * Carries the saved PDF to the host, which opens it in ImageDetailFragment.
 */
package imagetopdf

import com.elnetra.featuremain.filemanager.domain.PdfFile

data class OpenConvertSuccess(val pdfFile: PdfFile) : ImageToPdfEvent()
