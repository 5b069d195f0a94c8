/*
 * Adapts a single FlowCollector to many flows, sending each emitted value to a target chosen by
 * kind. Targets toggle keep-screen-on for the tools and main activities, push billing state, and
 * map network state to a usability boolean. Others forward values to a lambda or handler, publish
 * scanner folder data, or handle billing events on the intro screens. Target and value are cast on
 * every emit, so a collector built with a mismatched kind fails with ClassCastException at the
 * first value.
 */
package app.tools

import android.view.WindowManager
import app.action.BackClickAction
import app.billing.BillingEvent
import app.handler.ValueHandler
import app.iap.IapViewModel
import app.resources.CurrentNetwork
import app.resources.NetworkMonitor
import app.scan.database.ScanFolderWithImages
import app.screen.UiResourceSuccess
import com.elnetra.base.inapp.model.BillingModel
import com.elnetra.base.ui.BaseFeatureActivity
import com.elnetra.featurefirst.introv2.IntroV2Activity
import com.elnetra.featurefirst.introv3.IntroV3Activity
import com.elnetra.featuremain.ui.main.BaseMainActivity
import com.elnetra.featuremain.ui.scanner.ScannerStateHolder
import com.elnetra.featuremain.ui.tools.ToolsActivity
import kotlinx.coroutines.flow.FlowCollector

// kind selects which collector behaviour runs against target
class ActivityActionHandler(private val target: Any, private val kind: Int) : FlowCollector<Any?> {
    /**
     * Wraps a Boolean collector as kind 3. The networkMonitor argument is not stored, because the
     * mapping is called through the NetworkMonitor type.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(networkObserver: FlowCollector<Boolean>, networkMonitor: NetworkMonitor) : this(networkObserver, 3)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val keepScreenOn = value as Boolean
                val activity = target as ToolsActivity
                // True adds FLAG_KEEP_SCREEN_ON to the window and false clears it. Kind 2 does the
                // same for the main activity.
                if (keepScreenOn) {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
            1 -> (target as IapViewModel).billingStateMutable.k(value as BillingModel)
            2 -> {
                val keepScreenOn = value as Boolean
                val activity = target as BaseMainActivity
                if (keepScreenOn) {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
            // Turns each CurrentNetwork into a Boolean and emits it downstream in the same
            // coroutine, so the downstream collector sets the pace.
            3 -> (target as FlowCollector<Boolean>).emit(NetworkMonitor.isNetworkUsable(value as CurrentNetwork))
            4 -> (target as (Any?) -> Any?).invoke(value)
            5 -> (target as ValueHandler).handle(value)
            6 -> {
                (target as ScannerStateHolder).folderState.value = UiResourceSuccess(value as ScanFolderWithImages)
            }
            7 -> {
                val activity: BaseFeatureActivity = target as IntroV2Activity
                // Both intro kinds use the same tag. They differ only in the activity type and the
                // BackClickAction kind, 23 or 25.
                activity.handleBillingEvent(value as BillingEvent, "pass_intro", BackClickAction(activity, 23))
            }
            else -> {
                val activity: BaseFeatureActivity = target as IntroV3Activity
                activity.handleBillingEvent(value as BillingEvent, "pass_intro", BackClickAction(activity, 25))
            }
        }
    }
}
