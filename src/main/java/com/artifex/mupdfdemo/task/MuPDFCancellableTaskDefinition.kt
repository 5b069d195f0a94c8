/*
 * Gives each task a MuPDFCore cookie that is passed to the subclass's work, aborted on cancel and
 * destroyed on cleanup.
 */
package com.artifex.mupdfdemo.task

import com.artifex.mupdfdemo.MuPDFCore

abstract class MuPDFCancellableTaskDefinition constructor(core: MuPDFCore) : CancellableTaskDefinition {

    private var cookie: MuPDFCore.Cookie? = null

    /**
     * If allocation runs out of memory the cookie stays null, so work receives null and cancel and
     * cleanup do nothing.
     */
    init {
        try {
            cookie = core.Cookie()
        } catch (e: OutOfMemoryError) {
            // Leave cookie = null;
        }
    }

    override suspend fun doInBackground() {
        doInBackground(cookie)
    }

    abstract suspend fun doInBackground(cookie: MuPDFCore.Cookie?)

    override fun doCancel() {
        cookie?.let {
            cookie?.abort()
        }
    }

    override fun doCleanup() {
        cookie?.let {
            cookie?.destroy()
            // Clearing the field turns a repeated cleanup, or a later cancel, into a no-op.
            cookie = null
        }
    }
}
