/*
 * After a one-second wait on the IO dispatcher, checks network for a still-attached fragment and
 * calls onAdReady only when availability turns on.
 */
package app.screen2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.resources.NetworkMonitor

suspend fun fragmentAdCheckLambda(fragment: BaseScreenFragment) {
    withContext(Dispatchers.IO) {
        delayedActionLambda()
    }
    if (fragment.isAdded && fragment.context != null) {
        fragment.requireContext()
        val activity = fragment.requireActivity()
        val ready = NetworkMonitor.isNetworkAvailable(activity)
        // Notify only when the state switches to ready
        if (ready && !fragment.resumed) {
            fragment.onAdReady()
        }
        // Saved so the next check compares against it; false then true fires once.
        fragment.resumed = ready
    }
}
