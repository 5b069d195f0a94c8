/*
 * Suspends the calling coroutine for 250 milliseconds, with no other effect.
 */
package app.pdfview.actions

import kotlinx.coroutines.delay

class ShortDelayCoroutine {

    suspend fun run() {
        delay(250L)
    }
}
