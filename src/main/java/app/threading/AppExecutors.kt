/*
 * Holds the shared executors, with one serial queue, a three-thread pool and a main-thread poster,
 * all created once per injected instance.
 */
package app.threading

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject

class AppExecutors @Inject constructor() {
    class MainThreadExecutor : Executor {
        /**
         * Bound to the main looper, so posted commands run on the UI thread whatever thread calls
         * execute.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            // post always queues the command, even when called on the main thread, and never runs
            // it inline.
            mainHandler.post(command)
        }
    }

    /**
     * Tasks submitted here run one at a time, in submission order.
     */
    val singleThreadExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    val workerPool: ExecutorService = Executors.newFixedThreadPool(3)
    private val mainThreadExecutor: Executor = MainThreadExecutor()
}
