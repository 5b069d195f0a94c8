package app.ui.listeners

import com.elnetra.featuremain.customviews.CustomOfficeFastScroll
import kotlinx.coroutines.delay

/**
 * Calls the office fast scroll view's update every 650 ms until the coroutine is cancelled.
 */
class OfficeFastScrollLoop(
    private val scroll: CustomOfficeFastScroll
) {
    /**
     * This never returns normally; the delay is where cancellation stops the loop.
     */
    suspend fun loop() {
        while (true) {
            scroll.notifyPageChanged()
            delay(650L)
        }
    }
}
