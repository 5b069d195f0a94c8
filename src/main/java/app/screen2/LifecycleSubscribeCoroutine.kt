package app.screen2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.action.MainHostCallback
import app.action.MainHostFragment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

// Collects the wrapped flow while the view lifecycle is at least in the given state.
suspend fun MainHostFragment.launchSubscribe(
    state: Lifecycle.State,
    flow: MutableSharedFlow<Any?>,
    callback: MainHostCallback
) {
    // Suspends until the view is destroyed, and restarts collection whenever the view lifecycle
    // re-enters the state.
    viewLifecycleOwner.repeatOnLifecycle(state) {
        flow.asSharedFlow().collect { callback(it) }
    }
}
