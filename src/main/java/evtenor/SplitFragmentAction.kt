/*
 * No-argument callback for SplitFragment chosen by caseIndex. 0 handles back, 1 opens the split
 * page for the fragment's current PdfFile, and any other value returns the parent fragment instead
 * of Unit.
 */
package evtenor

import app.split.OpenSplitPage
import com.elnetra.featuremain.filemanager.domain.PdfFile

class SplitFragmentAction(private val fragment: SplitFragment, private val caseIndex: Int) : Function0<Any?> {
    override operator fun invoke(): Any? {
        when (caseIndex) {
            0 -> fragment.handleBack()
            1 -> {
                val pdfFile = fragment.getPdfFileState() as PdfFile
                fragment.navigate(OpenSplitPage(false, pdfFile))
            }
            else -> return fragment.requireParentFragment()
        }
        return Unit
    }
}
