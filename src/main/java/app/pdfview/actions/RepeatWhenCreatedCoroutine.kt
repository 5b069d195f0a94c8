/*
 * Restarts collection of the billing event flow each time the activity's lifecycle reaches
 * CREATED, and cancels it when the lifecycle drops below that state. The lifecycle comes from
 * activity, while events are handled for activity1.
 */
package app.pdfview.actions

import ads.BillingEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

public class RepeatWhenCreatedCoroutine(private val activity: BasePdfViewerActivity, private val flowHost: SharedFlow<BillingEvent>, private val activity1: BasePdfViewerActivity
) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            CollectViewerEventsCoroutine(flowHost, activity1)(this)
        }
    }
}
