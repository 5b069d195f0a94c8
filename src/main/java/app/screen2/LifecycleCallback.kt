/*
 * Handles Boolean values collected by BaseBottomSheetDialogFragment. Kind 0 waits one second and
 * checks network availability only if the fragment is still added and has a context. Other kinds
 * check availability at once.
 */
package app.screen2

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.resources.NetworkMonitor

class LifecycleCallback(val owner: BaseBottomSheetDialogFragment, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        when (kind) {
            0 -> {
                owner.viewLifecycleOwner.lifecycleScope.launch {
                    delay(1000)
                    if (owner.isAdded && owner.context != null) {
                        NetworkMonitor.isNetworkAvailable(owner.requireActivity())
                    }
                }
            }

            else -> {
                NetworkMonitor.isNetworkAvailable(owner.requireActivity())
            }
        }
    }

}
