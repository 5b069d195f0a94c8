/*
 * Resolves the view model's document URI through FileUtils and stores the result as its current
 * PDF, with no copy made.
 */
package app.pdfview.actions

import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import files.FileUtils
import kotlinx.coroutines.CoroutineScope

public class LoadDocUriCoroutine(private val activity: BasePdfViewerActivity) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        activity.viewModel.currentPdf = FileUtils.resolvePdf(activity, activity.viewModel.docUri)
    }
}
