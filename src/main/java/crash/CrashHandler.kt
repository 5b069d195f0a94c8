/*
 * Uncaught-exception handler that walks the throwable's cause chain. At the first stack frame that
 * i_2.c accepts, it makes two report calls on the original throwable. It then passes the exception
 * on to the previous default handler whenever one was given.
 */
package crash

import I4.d_2
import I4.i_2

class CrashHandler(private val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        var t: Throwable? = throwable
        var last: Throwable? = null

        // Walk the cause chain and report once when a frame matches
        outer@ while (t != null && t !== last) {
            for (element in t.stackTrace) {
                if (i_2.c(element)) {
                    I4.a_2.a(throwable)
                    I4.b_2.b(throwable, d_2.CrashReport).d()
                    break@outer
                }
            }
            last = t
            t = t.cause
        }

        defaultHandler?.uncaughtException(thread, throwable)
    }

    companion object {
        private var instance: CrashHandler? = null
        private val TAG = CrashHandler::class.java.canonicalName
    }
}
