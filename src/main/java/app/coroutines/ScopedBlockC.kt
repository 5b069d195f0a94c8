/*
 * Holds a suspend block and runs it on the supplied coroutine scope.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope

class ScopedBlockC(val block: suspend CoroutineScope.() -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.block()
    }
}
