/*
 * Waits three seconds, then hides the bottom hint view; cancelling the coroutine during the wait
 * skips the hide.
 */
package app.pdfview.actions

import views.ViewUtils
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import kotlinx.coroutines.delay

class DelayedBottomBarUpdate(private val activity: BasePdfViewerActivity) {

    suspend fun run() {
        delay(3000L)
        ViewUtils.hide(activity.binding.bottomHintView)
    }
}
