/*
 * Runs a task definition's background work on the IO dispatcher inside the given scope, then
 * onPostExecute back on the scope's dispatcher. doCleanup sits in finally, so it runs after
 * success, failure or cancellation. cancelAndWait signals the definition first, then cancels the
 * job and drops its reference.
 */
package com.artifex.mupdfdemo.task

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class CancellableAsyncTask(
    private val definition: CancellableTaskDefinition,
    private val scope: CoroutineScope,
) {
    private var job: Job? = null

    fun execute() {
        job = scope.launch {
            try {
                withContext(Dispatchers.IO) { definition.doInBackground() }
                onPostExecute()
            } finally {
                definition.doCleanup()
            }
        }
    }

    open fun cancelAndWait() {
        definition.doCancel()
        job?.cancel()
        job = null
    }

    open suspend fun onPostExecute() {
    }
}
