/*
 * Runs ClearPrefFlag on DispatcherHolder's dispatcher, suspending the caller until the flag is
 * cleared.
 */
package app.explorer

import com.artifex.sonui.MainApp
import dispatch.DispatcherHolder
import kotlinx.coroutines.withContext

class ClearPrefFlagLauncher(private val app: MainApp) {

    suspend fun run() {
        withContext(DispatcherHolder.dispatcher) {
            ClearPrefFlag(app)()
        }
    }
}
