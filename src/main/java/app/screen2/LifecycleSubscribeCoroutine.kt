package app.screen2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.action.MainHostCallback
import app.action.MainHostFragment
import rc.J_2
import rc.v_2

// Collects the wrapped flow while the view lifecycle is at least in the given state.
suspend fun MainHostFragment.launchSubscribe(
    state: Lifecycle.State,
    flow: J_2,
    callback: MainHostCallback
) {
    // Suspends until the view is destroyed, and restarts collection whenever the view lifecycle
    // re-enters the state.
    viewLifecycleOwner.repeatOnLifecycle(state) {
        v_2(flow).collect { callback(it) }
    }
}
