package imagetopdf

import app.pdf.ProgressValue
import kotlinx.coroutines.CoroutineScope

/** Reports the progress of one rendered page, scaled to the first 90 percent. */
class ProgressCoroutine(
    private val viewModel: ImageToPdfViewModel,
    private val index: Int,
    private val images: List<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Page progress only reaches 90 here; saving adds the last 10. With 4 images, page index 1
        // reports 45.
        viewModel.progressFlow.emit(ProgressValue((index + 1) * 90.0 / images.size))
    }
}
