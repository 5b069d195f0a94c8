/*
 * Routes each value from a collected flow into an activity, with the index fixed at construction
 * choosing how the value is cast and handled. Each index expects one value type, and any other
 * type throws ClassCastException.
 */
package app.screen

import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.WindowLayoutInfo
import base.BindingBase
import com.elnetra.base.ui.BaseFeatureActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.resources.NetworkMonitor

class ActivityFlowCollector(
    val activity: BaseFeatureActivity<*, *, *>,
    val index: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                (value as Boolean).let {
                    val activity = activity
                    // Refreshes the network flag before onPreStart so that the start logic sees
                    // the current state.
                    activity.viewModel.networkOn = NetworkMonitor.isNetworkAvailable(activity)
                    activity.onPreStart()
                }
            }

            3 -> {
                (value as BindingBase).let {
                    val activity = activity
                    // While fetching, the event is dispatched at once; otherwise it is stored as
                    // currentEvent and marked active for later handling.
                    if (activity.viewModel.fetching) {
                        activity.dispatchEvent(it)
                    } else {
                        activity.viewModel.currentEvent = it
                        activity.viewModel.active = true
                    }
                }
            }
            1 -> {
                (value as Boolean).let {
                    val activity = activity
                    // Launched separately so that emit returns without waiting for
                    // resumedEventJob.
                    activity.lifecycleScope.launch {
                        resumedEventJob(activity)
                    }
                }
            }
            2 -> {
                (value as WindowLayoutInfo).let {
                    val activity = activity
                    Log.i("AppScreen", activity.javaClass.simpleName + " windowInfoTracker")
                    // Publishes the layout info as a success state on the view model's stateFlow.
                    activity.viewModel.stateFlow.value = UiResourceSuccess(value)
                }

            }

            else -> (value as String).let {
                // Every index other than 0 to 3 expects a String.
                activity.onAdPlaceLoaded(it)
            }
        }
    }
}
