package solverex

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits one second; run alongside the filter job so it takes at least that long.
 */
class DelayCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Pairs with the filter job so the combined wait is at least one second.
        delay(1000L)
    }
}
