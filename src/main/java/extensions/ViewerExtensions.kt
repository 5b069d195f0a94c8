/*
 * Window helpers for an activity: a full-screen flag check, hiding the system bars, closing the
 * keyboard, and a coroutine runner tied to the lifecycle. They share no state; each acts only on
 * the activity or owner it is called on.
 */
package extensions

import android.app.Activity
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** True while the window is in full-screen mode. */
fun Activity.isFullScreenFlag(): Boolean =
    (window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0

/** Hides the system bars; a swipe shows them for a moment. */
fun Activity.setImmersiveState() {
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    // The bars stay hidden until the user swipes in from an edge, then hide again by themselves.
    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    controller.hide(WindowInsetsCompat.Type.systemBars())
}

/** Closes the soft keyboard of the window. */
fun Activity.setListenerAt() {
    val imm = getSystemService(InputMethodManager::class.java)
    // If there is no input manager, nothing happens; flag 0 asks for no special hide behaviour.
    imm?.hideSoftInputFromWindow(window.decorView.windowToken, 0)
}

/** Runs [block] each time the owner starts, cancelling it when it stops. */
fun LifecycleOwner.repeatOnStart(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        // repeatOnLifecycle starts block again on each STARTED and cancels it on stop. The outer
        // launch ends only when the lifecycle is destroyed.
        repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}
