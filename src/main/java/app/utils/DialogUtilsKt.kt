/*
 * Helpers for app code: animator factories that bind a ValueAnimator to a view through an update
 * listener, a flow buffering operator, annotation lookup and wrapping, a background fetch on the
 * IO dispatcher, last-resort reporting of coroutine exceptions, dialog system-bar setup, typed
 * Bundle writes, a bit-flag driven DefaultConfig builder and a timeout runner. The functions share
 * no state with each other. The timeout runner schedules a timer on the context's delay, runs the
 * block, then settles its result through the coroutine's completion state.
 */
package app.utils

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.supportv1.v4.view.LayoutUpdateListener
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsControllerImpl
import androidx.core.view.WindowInsetsControllerImpl23
import androidx.core.view.WindowInsetsControllerImpl26
import androidx.core.view.WindowInsetsControllerImpl30
import androidx.core.view.WindowInsetsControllerImpl35
import app.coroutines.FetchBlock
import app.reflect.AnnotationWrapper
import app.reflect.PendingValue
import app.reflect.classId
import attributes.DefaultConfig
import channels.ChannelFlow
import channels.ChannelFlowOperator
import descriptors.TypeVariable
import dispatch.ExceptionHandlers
import flow.Flow
import insets.WindowInsetsHelper
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed
import listeners.OffsetUpdateListener
import names.FqName
import structure.Element
import structure.ResolvedElement
import tasks.TimedBlock
import tasks.TimedBlockContinuation
import types.model.TypeRef
import units.Duration
import units.DurationUnit
import zendesk.commonui.ViewUpdateListener
import java.io.Serializable

/**
 * Mutable and nullable, so every reader must handle null.
 */
@JvmField
var appContext: Context? = null

/**
 * The listener receives the view, the animator itself and 3, so it can read the current animated
 * value on each frame.
 */
internal fun createUpdateAnimator(from: Int, to: Int, durationMillis: Int, view: View): ValueAnimator {
  return ValueAnimator.ofInt(from, to).apply {
    addUpdateListener(ViewUpdateListener(view, this, 3))
    duration = durationMillis.toLong()
  }
}

/**
 * Example: capacity -1 becomes capacity 0 with mode 2, capacity 64 stays 64 with mode 1, -2 passes
 * through with mode 1, and -3 fails the require with IllegalArgumentException.
 */
public fun <T> Flow<T>.buffer(capacity: Int): Flow<T> {
  // -2 and -1 are the BUFFERED and CONFLATED markers
  require(capacity >= 0 || capacity == -2 || capacity == -1) { "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was $capacity" }
  // CONFLATED becomes a zero-size buffer with overflow mode 2, everything else uses mode 1
  val capacity1 = if (capacity == -1) 0 else capacity
  val onBufferOverflow1 = if (capacity == -1) 2 else 1

  // A flow that is already a ChannelFlow is passed to fuse with the new settings rather than being
  // wrapped in another operator.
  return if (this is ChannelFlow<T>) {
    CoroutineLaunchKt.fuse(this, null, capacity1, onBufferOverflow1, 1)
  } else {
    ChannelFlowOperator(this, EmptyCoroutineContext, capacity1, onBufferOverflow1)
  }
}

/**
 * Scans in order and wraps only the first annotation whose class name matches; an empty array or
 * no match gives null.
 */
public fun Array<out Annotation>.findAnnotation(fqName: FqName): AnnotationWrapper? =
  firstOrNull { annotation ->
    annotation.annotationClass.java.classId().fqName() == fqName
  }?.let { AnnotationWrapper(it) }

/**
 * Presized to the input count and keeps the annotation order; an empty array yields an empty list.
 */
internal fun wrapAnnotations(annotations: Array<out Annotation>): ArrayList<AnnotationWrapper> =
  annotations.mapTo(ArrayList(annotations.size)) { AnnotationWrapper(it) }

suspend fun fetchInBackground(
  context: Context,
  url: String,
  retryCount: Int
): Any {
  // Suspends the caller until FetchBlock finishes on the IO dispatcher and returns its untyped
  // result.
  return CoroutineLauncher.withContext(
    DispatcherHolder.IO,
    FetchBlock(
      context,
      url,
      retryCount,
      null
    )
  )
}

/**
 * Every registered handler runs in order, even after one fails, unless one throws
 * ExceptionSuccessfullyProcessed.
 */
internal fun CoroutineContext.handleUncaughtException(exception: Throwable) {
  for (handler in ExceptionHandlers.handlers) {
    try {
      handler.handleException(exception)
    } catch (processed: ExceptionSuccessfullyProcessed) {
      // Returning here skips attaching the diagnostic context and the thread handler, so the
      // exception counts as fully handled.
      return
    } catch (t: Throwable) {
      // use the thread's handler if the handler itself throws an exception while handling the exception
      val currentThread = Thread.currentThread()
      // When the handler rethrew the same exception it is passed on unchanged; otherwise the
      // handler's failure is wrapped with the original as suppressed so neither is lost.
      currentThread.uncaughtExceptionHandler.uncaughtException(currentThread,
        if (exception === t) exception else RuntimeException("Exception while trying to handle coroutine exception", t).apply { addSuppressed(exception) }
      )
    }
  }
  try {
    // Records this context on the exception so the report shows which coroutine failed.
    exception.addSuppressed(DiagnosticCoroutineContextException(this))
  } catch (e: Throwable) {
    // attaching the context is best effort only
  }
  // use the thread's handler
  val currentThread = Thread.currentThread()
  // Reached whenever no handler signalled processing, including when the handler list is empty.
  currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception)
}

fun configureSystemBars(dialog: Dialog) {
  // Throws NullPointerException if the dialog has no window.
  val window = dialog.window!!
  val view = dialog.window!!.decorView
  val insetsController = WindowInsetsHelper(view)
  // pick the controller implementation for the running API level
  val statusBarIcons: WindowInsetsControllerImpl = when {
    // Branches are tested from newest API down and the first match wins: API 31 gets Impl30 and
    // API 24 gets Impl23.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> WindowInsetsControllerImpl35(window, insetsController)
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> WindowInsetsControllerImpl30(window, insetsController)
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> WindowInsetsControllerImpl26(window, insetsController)
    else -> WindowInsetsControllerImpl23(window, insetsController)
  }
  statusBarIcons.hide(2)
  statusBarIcons.applySystemBarsBehavior()
}

internal fun Element?.hasPendingValue(): Boolean {
  // A null or non-resolved element returns false; a ResolvedElement that is not a PendingValue
  // makes the next cast throw ClassCastException.
  val re = this as? ResolvedElement ?: return false
  val result = re as PendingValue
  // True only while a value is present and the pending work is not done.
  return result.value() != null && !result.isDone()
}

internal fun createOffsetAnimator(
  from: Int,
  to: Int,
  durationMillis: Int,
  view: View
): ValueAnimator {
  return ValueAnimator.ofInt(from, to).apply {
    // Unlike the other factories, this listener is not given the animator.
    addUpdateListener(OffsetUpdateListener(2, view))
    duration = durationMillis.toLong()
  }
}

internal fun putBundleValue(key: String, value: Any?, bundle: Bundle) {
  // Branches are tested top to bottom, so a String is stored as a String before the CharSequence
  // case and a Bundle before the Parcelable case; null and unlisted types such as Double reach
  // error and throw IllegalStateException.
  when (value) {
    is Boolean -> bundle.putBoolean(key, value)
    is String -> bundle.putString(key, value)
    is Int -> bundle.putInt(key, value)
    is Short -> bundle.putShort(key, value)
    is Long -> bundle.putLong(key, value)
    is Byte -> bundle.putByte(key, value)
    is ByteArray -> bundle.putByteArray(key, value)
    is Char -> bundle.putChar(key, value)
    is CharArray -> bundle.putCharArray(key, value)
    is CharSequence -> bundle.putCharSequence(key, value)
    is Float -> bundle.putFloat(key, value)
    is Bundle -> bundle.putBundle(key, value)
    is Parcelable -> bundle.putParcelable(key, value)
    is Serializable  -> bundle.putSerializable(key, value)
    else -> error("Type of property $key is not supported")
  }
}

internal fun createLayoutAnimator(
  from: Int,
  to: Int,
  durationMillis: Int,
  view: View
): ValueAnimator {
  // Throws ClassCastException if the view's params are not FrameLayout params; null params are
  // passed on.
  val lp = view.layoutParams as FrameLayout.LayoutParams?
  return ValueAnimator.ofInt(from, to).apply {
    addUpdateListener(LayoutUpdateListener(4, lp, view))
    duration = durationMillis.toLong()
  }
}

internal fun createDefaultConfig(
  type: TypeRef,
  isOptional: Boolean,
  defaultValueInfo: TypeVariable?,
  defaults: Int
): DefaultConfig {
  // each bit of [defaults] marks an argument that falls back to its default value
  val optional = if ((defaults and 1) != 0) false else isOptional
  // Example: defaults 5 forces optional false and drops the info, giving a null set; defaults 2
  // makes hasDefaultValue false; defaults 0 keeps isOptional and wraps the info in a one-element
  // set.
  val hasDefaultValue = (defaults and 2) == 0
  val info = if ((defaults and 4) != 0) null else defaultValueInfo
  return DefaultConfig(
    type,
    hasDefaultValue,
    optional,
    if (info != null) setOf(info) else null,
    34
  )
}

internal fun createScaleAnimator(from: Int, to: Int, durationMillis: Int, view: View): ValueAnimator {
  return ValueAnimator.ofInt(from, to).apply {
    // Same as the factory above but passes 2 to the listener.
    addUpdateListener(ViewUpdateListener(view, this, 2))
    duration = durationMillis.toLong()
  }
}

fun withTimeout(timeout: Long, block: TimedBlock, continuation: TimedBlockContinuation): Any? {
  // [timeout] is a packed duration; positive values become at least one whole millisecond
  val timeMillis = if (Duration.compare(timeout, 0L) > 0) {
    // With the low bit set on a finite value the remaining bits hold milliseconds, so one right
    // shift yields them; other values are converted by Duration.toLong, and a sub-millisecond
    // result is clamped to 1.
    val millis = if ((timeout.toInt() and 1) == 1 && !Duration.isInfinite(timeout)) {
      timeout shr 1
    } else {
      Duration.toLong(timeout, DurationUnit.MILLISECONDS)
    }
    if (millis < 1L) 1L else millis
  } else {
    0L
  }
  if (timeMillis <= 0L) {
    // Zero or negative durations fail here without ever running the block.
    throw TimeoutCancellationException("Timed out immediately", null)
  }
  val coroutine = NonDisposableHandleDelegate(timeMillis, continuation)
  // The timer is scheduled on the context's Delay, and disposing its handle on completion stops it
  // firing after the block finishes.
  val handle = CoroutineLauncher.getDelay(coroutine.continuation.context).invokeOnTimeout(coroutine.time, coroutine, coroutine.context)
  coroutine.invokeOnCompletion(false, true, DisposeOnCompletion(handle, 0))
  var state: Any? = try {
    block.invoke(coroutine, coroutine)
  } catch (e: Throwable) {
    // A throwing block is turned into an exceptional state so it goes through the same completion
    // path as a normal result.
    CompletedExceptionally(e, false)
  }
  var result: Any? = COROUTINE_SUSPENDED
  // If the block suspended, COROUTINE_SUSPENDED is returned and the result arrives later through
  // the continuation.
  if (state !== COROUTINE_SUSPENDED) {
    val finalState = coroutine.makeCompletingOnce(state)
    if (finalState !== CoroutineLauncher.COMPLETING_WAITING_CHILDREN) {
      if (finalState is CompletedExceptionally) {
        val exception = finalState.cause
        // Any failure other than this coroutine's own timeout is rethrown as is.
        if (exception !is TimeoutCancellationException || exception.coroutine !== coroutine) {
          throw exception
        }
        if (state is CompletedExceptionally) {
          // If this coroutine timed out but the block itself also failed, the block's cause is
          // thrown instead of the timeout.
          throw state.cause
        }
      } else {
        // A normal completion is unboxed to the block's value.
        state = CoroutineLauncher.unboxState(finalState)
      }
      result = state
    }
  }
  return result
}
