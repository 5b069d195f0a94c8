package valdetra

import com.elnetra.base.BaseApp
import kotlinx.coroutines.delay

/**
 * Clears [BaseApp.ready] (the app-open ad's pause while the scanner is out) after one second.
 */
suspend fun resetFlagAfterDelay() {
    // The flag stays set for one second after the result arrives.
    delay(1000L)
    BaseApp.ready = false
}
