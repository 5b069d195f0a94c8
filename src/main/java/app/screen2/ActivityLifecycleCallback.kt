/*
 * Handles values passed to a fragment, with the branch chosen by kind. Kinds 1 and 2 react to
 * Boolean events by rereading network availability into the owner's lastCheckState, which holds
 * the previous reading. Kind 1 always refreshes the UI. Kind 2 waits one second and refreshes only
 * when the network has just come back. The fallback branch takes a UiResource and, on success,
 * logs and reads a window layout result.
 */
package app.screen2

import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.WindowLayoutInfo
import app.screen.UiResource
import app.screen.UiResourceSuccess
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.resources.NetworkMonitor

class ActivityLifecycleCallback(
    val owner: FragmentInjector,
    val kind: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                p1 as String
            }

            1 -> {
                p1 as Boolean
                owner.lastCheckState = NetworkMonitor.isNetworkAvailable(owner.requireActivity())
                owner.updateUi()
            }

            2 -> {
                p1 as Boolean
                owner.viewLifecycleOwner.lifecycleScope.launch {

                    delay(1000)

                    // The delay can outlast the fragment's attachment, so requireActivity is only
                    // called while the fragment is still added and has a context.
                    if (owner.isAdded && owner.context != null) {
                        val isNowActive = NetworkMonitor.isNetworkAvailable(owner.requireActivity())
                        if (isNowActive && !owner.lastCheckState) {
                            owner.updateUi()
                        }
                        // Stored even when nothing changed, so the next event compares against the
                        // latest reading.
                        owner.lastCheckState = isNowActive
                    }
                }
            }

            else -> {
                val state = p1 as UiResource
                if (state is UiResourceSuccess<*>) {
                    Log.i("AppScreen", owner.javaClass.simpleName + " windowInfoTracker")

                    state.data as WindowLayoutInfo
                }
            }
        }
    }
}
