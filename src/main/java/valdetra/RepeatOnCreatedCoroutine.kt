package valdetra

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.featuremain.ui.main.BaseMainActivity
import kotlinx.coroutines.flow.SharedFlow

/**
 * Collects [callback] for [hostActivity] while [activity] is at least created.
 */
suspend fun repeatOnCreated(
    activity: BaseMainActivity,
    callback: SharedFlow<*>,
    hostActivity: BaseMainActivity,
) {
    // Collection is cancelled when the lifecycle drops below CREATED and restarted when it reaches
    // it again.
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        launchScanner(callback, hostActivity)
    }
}
