package com.artifex.mupdfdemo.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.concurrent.CancellationException

/**
 * Each call cancels the pending one, so only the last call within waitMs runs. Calls at 0 and 30
 * ms with 50 ms run once, at 80 ms.
 */
fun <T> debounce(
    waitMs: Long = 50L,
    coroutineScope: CoroutineScope,
    destinationFunction: (T?) -> Unit
): (T?) -> Unit {
    var debounceJob: Job? = null
    return { param: T? ->
        debounceJob?.cancel()
        debounceJob = coroutineScope.launch {
            delay(waitMs)
            destinationFunction(param)
        }
    }
}

fun <R> CoroutineScope.executeAsyncTask(
    onPreExecute: () -> Unit = {},
    doInBackground: () -> R,
    onPostExecute: (R) -> Unit = {}
): Job = launch(Dispatchers.Main) {
    // Runs in the Main Thread
    onPreExecute()
    // Skips the background work if the job was cancelled during onPreExecute.
    if (!isActive) return@launch
    val result = withContext(Dispatchers.IO) {
        // Runs in a background thread
        doInBackground()
    }
    // Runs in the Main Thread, but before it checks if the task is still running and was not canceled
    if (isActive) {
        onPostExecute(result)
    }
}

@OptIn(InternalCoroutinesApi::class)
internal fun Job.setCancelCallBack(
    callback: () -> Unit
) {
    // With invokeImmediately, an already-finished job runs the handler at once; only cancellation
    // triggers the callback.
    invokeOnCompletion(onCancelling = false, invokeImmediately = true) {
        if (it is CancellationException) {
            AppLogger.d("task cancel")
            callback()
        }
    }
}
