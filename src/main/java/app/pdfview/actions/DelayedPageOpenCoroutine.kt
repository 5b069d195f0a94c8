/*
 * Waits half a second, then scrolls the viewer to the given page index; if the scope is cancelled
 * during the wait, no scroll happens.
 */
package app.pdfview.actions

import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

public class DelayedPageOpenCoroutine(private val activity: BasePdfViewerActivity, private val pageIndex: Int
) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        delay(500L)
        activity.scrollToPage(pageIndex)
    }
}
