/*
 * Suspends 500 ms, then calls show() on the fragment's delayedView.
 */
package app.chooseimage

import kotlinx.coroutines.delay
import views.show

suspend fun ChooseImageFragment.hideAfterDelay() {
    delay(500)
    binding.delayedView.show()
}
