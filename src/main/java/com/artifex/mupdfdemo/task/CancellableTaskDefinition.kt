/*
 * The contract for a suspendable background task with separate cancel and cleanup hooks.
 */
package com.artifex.mupdfdemo.task

interface CancellableTaskDefinition {
    suspend fun doInBackground()

    fun doCancel()

    fun doCleanup()
}
