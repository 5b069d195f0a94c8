package valdetra

import app.tools.ActivityActionHandler
import com.elnetra.featuremain.ui.main.BaseMainActivity
import kotlinx.coroutines.flow.SharedFlow

/**
 * Collects [callback] with a handler bound to [activity]; never returns normally.
 */
suspend fun launchScanner(callback: SharedFlow<*>, activity: BaseMainActivity) {
    // Collecting a SharedFlow never completes, so this suspends until cancelled.
    callback.collect(ActivityActionHandler(activity, 2))
}
