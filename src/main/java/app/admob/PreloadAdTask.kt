package app.admob

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Moves the PreloadAdTask2 work onto the Dispatchers.IO dispatcher.
 */
class PreloadAdTask(private val manager: AdRouter) {
    suspend fun run() { withContext(kotlinx.coroutines.Dispatchers.IO, PreloadAdTask2(manager, null) as suspend CoroutineScope.() -> Unit) }
}
