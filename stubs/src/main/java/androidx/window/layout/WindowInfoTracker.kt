// Stand-in for androidx.window (androidx.window:window): the device has a flat screen, so each window reports one layout with no display features.
package androidx.window.layout

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** Reports the [WindowLayoutInfo] of an activity's window. */
interface WindowInfoTracker {
    fun windowLayoutInfo(activity: Activity): Flow<WindowLayoutInfo>

    companion object {
        private val flatScreen = object : WindowInfoTracker {
            // Emits one featureless layout and ends; the library's flow keeps emitting changes.
            override fun windowLayoutInfo(activity: Activity): Flow<WindowLayoutInfo> =
                flowOf(WindowLayoutInfo(emptyList()))
        }

        @JvmStatic
        fun getOrCreate(context: Context): WindowInfoTracker = flatScreen
    }
}
