/*
 * Lifecycle-bound collection helpers for fragments, all launched in the viewLifecycleOwner's scope
 * so they end when the view is destroyed. viewLifecycleOwner throws IllegalStateException when the
 * fragment has no view, so these helpers must be called between onCreateView and onDestroyView.
 * The LiveData variant turns the LiveData into a flow and reuses collectWithLifecycle.
 */
package app.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.screen2.launchCollect
import app.screen2.launchCollectShared
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** Collects [flow] while the fragment's view is at least [state]; the collection ends with the view. */
fun <T> Fragment.collectWithLifecycle(flow: Flow<T>, state: Lifecycle.State, block: (T) -> Any?) {
    viewLifecycleOwner.lifecycleScope.launch { launchCollect(state, flow) { block(it) } }
}

/** Like [collectWithLifecycle], handing on every value of the shared flow. */
fun <T> Fragment.collectSharedWithLifecycle(flow: SharedFlow<T>, state: Lifecycle.State, block: (T) -> Any?) {
    viewLifecycleOwner.lifecycleScope.launch { launchCollectShared(state, flow) { block(it) } }
}

/** Like [collectWithLifecycle], cancelling the block still running for an older value. */
fun <T> Fragment.collectLatestWithLifecycle(flow: Flow<T>, state: Lifecycle.State, block: (T) -> Any?) {
    viewLifecycleOwner.lifecycleScope.launch {
        // repeatOnLifecycle cancels collectLatest when the view drops below state and starts it
        // again from scratch when it comes back up.
        viewLifecycleOwner.repeatOnLifecycle(state) { flow.collectLatest { block(it) } }
    }
}

/** Like [collectWithLifecycle], for the values of [liveData]. */
fun <T> Fragment.observeWithLifecycle(liveData: LiveData<T>, state: Lifecycle.State, block: (T) -> Any?) {
    val flow = callbackFlow {
        // trySend does not suspend, which the observer, running on the main thread, could not do.
        // observeForever delivers any value already set at once, so collection starts with it.
        val observer = Observer<T> { trySend(it) }
        liveData.observeForever(observer)
        // awaitClose removes the observer whenever collection stops, so observeForever does not
        // keep feeding a cancelled flow.
        awaitClose { liveData.removeObserver(observer) }
    }
    collectWithLifecycle(flow, state, block)
}
