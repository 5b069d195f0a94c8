/*
 * Clears the activity's busy flag after a 500 ms delay.
 */
package app.pdfview.actions

import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import kotlinx.coroutines.delay

class ResetBusyFlagTask(
    private val activity: BasePdfViewerActivity
) {
    suspend fun run() {
        delay(500)
        activity.busy = false
    }
}
