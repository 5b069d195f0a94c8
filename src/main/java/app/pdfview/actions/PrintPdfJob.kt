/*
 * Brackets print work with the loading indicator. It creates a temporary PDF in the activity's
 * cache directory, marked for deletion when the JVM exits, and shows loading. It then awaits two
 * coroutines started in the given scope, one on the IO dispatcher, and dismisses loading.
 */
package app.pdfview.actions

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.io.File
import app.ads.AdUi

class PrintPdfJob(
    private val viewModel: ViewerViewModel,
    private val activity: AppCompatActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val originalFile = File(viewModel.documentUri.path ?: "")
        val tempFile =
            File.createTempFile("print_temp", ".pdf", activity.cacheDir).apply { deleteOnExit() }
        AdUi.showLoading(activity)

        listOf(
            scope.async(Dispatchers.IO) {
            },
            scope.async {
            }
        ).awaitAll()
        AdUi.dismissLoading(activity)
    }
}
