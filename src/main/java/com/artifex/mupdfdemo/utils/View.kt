/*
 * Gives each view one coroutine scope on the main thread, kept in the view's tag under a fixed
 * key. An attached view's scope cancels itself on detach, while a detached view gets an
 * already-cancelled scope that is never stored. A helper also builds a started spinner drawable in
 * two sizes.
 */
package com.artifex.mupdfdemo.utils

import android.content.Context
import android.view.View
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

val View.viewScope: CoroutineScope
    get() {
        return getTag(viewCoroutineScopeKey) as? CoroutineScope ?: run {
            ViewCoroutineScope().also { scope ->
                // if the view is attached, add listener
                if (isAttachedToWindow) {
                    // Registered as listener so detaching cancels the scope and clears this tag.
                    addOnAttachStateChangeListener(scope)
                    setTag(viewCoroutineScopeKey, scope)
                } else scope.cancel()
            }
        }
    }

internal const val viewCoroutineScopeKey: Int = -1992344
fun defaultCircularProgressDrawable(context: Context, isSmall: Boolean = false): CircularProgressDrawable {
    return CircularProgressDrawable(context).apply {
        if (isSmall) {
            strokeWidth = 3f
            centerRadius = 15f
        } else {
            strokeWidth = 5f
            centerRadius = 30f
        }
        start()
    }
}
