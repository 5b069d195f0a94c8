package valdetra

import android.view.WindowManager
import com.elnetra.featuremain.ui.main.BaseMainActivity
import kotlinx.coroutines.flow.SharedFlow

/**
 * Collects [callback] with a handler bound to [activity]; never returns normally.
 */
suspend fun launchScanner(callback: SharedFlow<*>, activity: BaseMainActivity) {
    // Collecting a SharedFlow never completes, so this suspends until cancelled. Each value is
    // handled as ActivityActionHandler's kind 2 (out of the build): true keeps the screen on.
    callback.collect { keepScreenOn ->
        if (keepScreenOn as Boolean) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
