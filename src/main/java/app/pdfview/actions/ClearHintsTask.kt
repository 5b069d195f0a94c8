/*
 * Waits three seconds, then hides both the hint overlay and the page scroller.
 */
package app.pdfview.actions

import views.hide
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import kotlinx.coroutines.delay

class ClearHintsTask(
    private val activity: BasePdfViewerActivity
) {
    suspend fun run() {
        delay(3000)
        hide(activity.binding.hintOverlay)
        hide(activity.binding.pageScroller)
    }
}
