/*
 * Waits half a second, then calls the activity's searchPrevious once.
 */
package app.pdfview.actions

import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import kotlinx.coroutines.delay

class DelayedRefreshTask(
    private val activity: BasePdfViewerActivity
) {
    suspend fun run() {
        delay(500L)
        activity.searchPrevious()
    }
}
