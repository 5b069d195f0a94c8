package valdetra

import app.admob.AdRouter
import com.elnetra.base.BaseApp
import kotlinx.coroutines.delay

/**
 * Clears [AdRouter.isPaused] after one second.
 */
suspend fun resetFlagAfterDelay() {
    // The flag stays set for one second after the result arrives.
    delay(1000L)
    BaseApp.ready = false
}
