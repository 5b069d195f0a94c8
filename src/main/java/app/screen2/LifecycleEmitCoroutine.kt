package app.screen2

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.SharedFlow

// Collects the shared flow while the view lifecycle is at least in the given state.
suspend fun <T> Fragment.launchCollectShared(
    state: Lifecycle.State,
    flow: SharedFlow<T>,
    callback: (T) -> Unit
) {
    viewLifecycleOwner.repeatOnLifecycle(state) {
        // Every emission is delivered, but emissions made below the state are missed unless the
        // flow replays them.
        flow.collect { callback(it) }
    }
}
