package app.utils

import dispatch.DispatchedContinuation
import dispatch.ThreadContext
import errors.FatalCoroutineException
import kotlinx.coroutines.handleCoroutineException
import scheduling.SchedulerTask
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

abstract class DispatchedTask<T>(
  @JvmField
  public var resumeMode: Int
): SchedulerTask() {
  /**
   * Only CompletedExceptionally states carry an exception, and all other states give null.
   */
  public open fun getException(state: Any?): Throwable? = (state as? CompletedExceptionally)?.cause

  /**
   * Called from [run] when the job of the continuation is no longer active.
   * The [cause] is the job's [CancellationException].
   */
  public abstract fun onCancellation(state: Any?, cause: CancellationException)

  /**
   * run casts the result to DispatchedContinuation, so any other type ends up reported as a fatal
   * exception.
   */
  public abstract fun getDelegate(): Continuation<T>

  abstract fun takeState(): Any?

  /**
   * Called from [run].
   */
  public open fun getSuccessfulResult(state: Any?): T = state as T

  /**
   * Nothing is reported when both are null. When both are set, finallyExc is added as suppressed
   * to the first.
   */
  fun handleFatalException(caughtExc1: Throwable?, finallyExc: Throwable?) {
    if (caughtExc1 === null && finallyExc === null) return
    if (caughtExc1 !== null && finallyExc !== null) caughtExc1.addSuppressed(finallyExc)
    val caughtExc = caughtExc1 ?: finallyExc
    handleCoroutineException(
      getDelegate().context,
      FatalCoroutineException(
        "Fatal exception in coroutines machinery for $this. " +
          "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
        caughtExc!!
      )
    )
  }

  public final override fun run() {
    val taskContext = this.taskContext
    var fatalException: Throwable? = null
    try {
      val delegateCC = getDelegate() as DispatchedContinuation<T>
      val continuation: Continuation<T> = delegateCC.continuation
      val countOrElement = delegateCC.countOrElement
      val context = continuation.context
      // install the continuation's thread context while it is resumed
      val oldValue = ThreadContext.updateThreadContext(context, countOrElement)
      // NO_THREAD_ELEMENTS means nothing was installed, so there is no completion to update.
      val undispatchedCompletion = if (oldValue !== ThreadContext.NO_THREAD_ELEMENTS) {
        CoroutineLauncher.updateUndispatchedCompletion(continuation, context, oldValue)
      } else {
        null
      }
      try {
        with(continuation) {
          val jobContext = this.context
          val ulocal = takeState() // NOTE: Must take state in any case, even if cause is not null
          val cause = getException(ulocal)
          // only the cancellable resume modes 1 and 2 look at the job
          val job = if (cause == null && (resumeMode == 1 || resumeMode == 2)) jobContext[Job] else null
          // An inactive job wins over the taken state: onCancellation sees the state, then the
          // continuation fails with the job's cancellation exception.
          if (job != null && !job.isActive) {
            val cancellation = (job as JobSupport).getCancellationException()
            onCancellation(ulocal, cancellation)
            resumeWith(Result.failure(cancellation))
          } else {
            if (cause != null) resumeWith(Result.failure(cause))
            else resume(getSuccessfulResult(ulocal))
          }
        }
      } finally {
        if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
          ThreadContext.restoreThreadContext(context, oldValue)
        }
      }
    } catch (e: Throwable) {
      // Throws from resuming do not propagate out of run. They are reported in the finally block
      // instead.
      fatalException = e
    } finally {
      // a missing task context is reported as a fatal exception as well
      val result = runCatching { taskContext!! }
      val afterTaskException = result.exceptionOrNull()
      handleFatalException(fatalException, afterTaskException)
    }
  }
}
