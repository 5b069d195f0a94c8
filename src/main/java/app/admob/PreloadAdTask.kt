package app.admob

import kotlinx.coroutines.withContext

/**
 * Moves the PreloadAdTask2 work onto the oc.M_2.b dispatcher.
 */
class PreloadAdTask(private val manager: AdRouter) {
    suspend fun run() { withContext(oc.M_2.b) { PreloadAdTask2(manager).run() } }
}
