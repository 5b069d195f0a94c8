/*
 * Activity and lifecycle helpers: a view binding made once and cached, a coroutine that waits for
 * a lifecycle state before running, full-screen system bars, and debug logging tagged by class.
 */
package fb

import android.app.Activity
import android.util.Log
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * View binding for an activity, made by [bind] on first read (after setContentView) and kept for
 * the activity's lifetime.
 */
fun <A : Activity, T : ViewBinding> A.activityBinding(bind: (A) -> T): ReadOnlyProperty<A, T> {
    var binding: T? = null
    // The binding lives in this closure, one per delegate. The first read calls bind and stores
    // the result, and later reads return the stored binding.
    return ReadOnlyProperty { thisRef, _ -> binding ?: bind(thisRef).also { binding = it } }
}

/**
 * Runs [block] once the owner is at least [state]; cancelled with the owner's lifecycleScope, so
 * nothing runs after it is destroyed.
 */
fun LifecycleOwner.launchOnLifecycle(
    state: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit,
): Job = lifecycleScope.launch {
    // Suspends until the owner reaches state. The empty block only marks the wait, so block runs
    // after it and is not cancelled if the state later drops; only the scope's cancellation stops
    // it.
    lifecycle.withStateAtLeast(state) {}
    block()
}

/** Hides the status and navigation bars; a swipe from the edge shows them for a moment. */
fun Activity.setFullscreen() {
    WindowCompat.getInsetsController(window, window.decorView).apply {
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        hide(WindowInsetsCompat.Type.systemBars())
    }
}

/** Debug log tagged with the receiver's class name. */
fun Any.log(message: String) {
    Log.d(javaClass.simpleName, message)
}
