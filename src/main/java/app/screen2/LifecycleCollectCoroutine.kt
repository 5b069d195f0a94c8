package app.screen2

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

// Collects the latest values of the flow while the view lifecycle is at least in the given state.
suspend fun <T> Fragment.launchCollect(
    state: Lifecycle.State,
    flow: Flow<T>,
    callback: (T) -> Unit
) {
    // Suspends until the view is destroyed, and restarts collection each time the state is
    // re-entered.
    viewLifecycleOwner.repeatOnLifecycle(state) {
        flow.collectLatest { callback(it) }
    }
}
