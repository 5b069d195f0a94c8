/*
 * Runs manager.a(request) in a new coroutine on the main dispatcher and returns the
 * ListenableFuture that Q1.b_2.a builds from the resulting Deferred.
 */
package topics

import com.google.common.util.concurrent.ListenableFuture
import U1.b_2
import U1.j_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class TopicsProvider(private val manager: j_2) : TopicsFactory() {
    fun fetchTopics(request: b_2): ListenableFuture<*> {
        return Q1.b_2.a(
            CoroutineScope(Dispatchers.Main).async {
                manager.a(request)
            }
        )
    }
}
