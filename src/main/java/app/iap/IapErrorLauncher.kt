/*
 * Feeds every event from the given flow to a purchase collector built for the host activity with
 * the argument 6.
 */
package app.iap

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.featuremain.ui.iap.IapActivity
import event.UiEvent
import kotlinx.coroutines.flow.SharedFlow

class IapErrorLauncher(
    private val activity: IapActivity,
    private val repository: SharedFlow<UiEvent>,
    private val hostActivity: IapActivity,
) {
    suspend fun run() {
        // Suspends until the activity is destroyed, which cancels the collection.
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            repository.collect(IapPurchaseCollector(hostActivity, 6))
        }
    }
}
