/*
 * Forwards every BillingEvent emitted on the shared flow to a PdfViewerEventHandler of kind 0,
 * which passes it to the activity's back-click ad handling.
 */
package app.pdfview.actions

import ads.BillingEvent
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

public class CollectViewerEventsCoroutine(private val flowHost: SharedFlow<BillingEvent>, private val activity: BasePdfViewerActivity
) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        // Collecting a shared flow never returns normally.
        flowHost.collect(PdfViewerEventHandler(activity, 0))
    }
}
