/*
 * Dispatches one callback argument by the type code fixed at construction. Each branch casts the
 * argument to the type that code expects, then acts on the fragment's screen state, its network
 * status or its ad check.
 */
package app.screen2

import android.util.Log
import androidx.window.layout.WindowLayoutInfo
import base.BindingBase
import app.screen.UiResource
import app.screen.UiResourceSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.resources.NetworkMonitor

class EventHandler(private val fragment: BaseScreenFragment, private val type: Int) :
    (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        // If the argument has the wrong type for the chosen code, the cast throws
        // ClassCastException. Any code outside 0 to 3 falls into the String branch.
        when (type) {
            0 -> {
                arg as BindingBase
                // While a fetch is in progress, the event is passed on as a navigation event;
                // otherwise only the screen state's active flag is set.
                if (fragment.getScreenState().fetching) {
                    fragment.setNavigationEvent(arg)
                } else {
                    fragment.getScreenState().active = true
                }
            }

            1 -> {
                arg as Boolean
                val activity = fragment.requireActivity()
                fragment.resumed = NetworkMonitor.isNetworkAvailable(activity)
                fragment.onAdReady()
            }

            2 -> {
                arg as Boolean
                // The launch is not awaited, so invoke returns Unit before the ad check has run.
                CoroutineScope(fragment.coroutineContext).launch {
                    fragmentAdCheckLambda(fragment)
                }
            }

            3 -> {
                val value = arg as UiResource
                if (value is UiResourceSuccess<*>) {
                    Log.i("AppScreen", fragment::class.java.simpleName + " windowInfoTracker")
                    val layoutInfo = value.data as WindowLayoutInfo
                }
            }

            else -> {
                arg as String
            }
        }
        return Unit
    }
}
