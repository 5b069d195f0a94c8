/*
 * Holds one dispatcher, Dispatchers.IO, for callers to move writes onto.
 */
package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher that preference and file writes run on. */
object DispatcherHolder {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
