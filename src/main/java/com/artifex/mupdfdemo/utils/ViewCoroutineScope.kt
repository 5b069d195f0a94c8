/*
 * A main-dispatcher coroutine scope that also listens for attach-state changes. On detach it
 * cancels its job and clears the view's tag, so viewScope builds a fresh scope next time.
 */
package com.artifex.mupdfdemo.utils

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

import kotlin.coroutines.CoroutineContext

internal class ViewCoroutineScope : CoroutineScope, View.OnAttachStateChangeListener {
    override val coroutineContext: CoroutineContext = Job() + Dispatchers.Main
    override fun onViewDetachedFromWindow(view: View) {
        coroutineContext.cancel()
        view.setTag(viewCoroutineScopeKey, null)
    }

    override fun onViewAttachedToWindow(view: View) = Unit
}
