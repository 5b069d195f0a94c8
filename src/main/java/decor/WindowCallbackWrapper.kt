/*
 * Wraps a window callback so every call still reaches the wrapped one, and runs each added
 * listener after the window's content changes.
 */
package decor

import android.view.Window

/** Passes every window callback on and tells its listeners when the window's content changes. */
class WindowCallbackWrapper(private val wrapped: Window.Callback) : Window.Callback by wrapped {
    private val listeners = ArrayList<Runnable>()

    fun addListener(listener: Runnable) {
        listeners.add(listener)
    }

    override fun onContentChanged() {
        wrapped.onContentChanged()
        // The list is copied first, so a listener that adds another listener while running cannot
        // break the loop.
        listeners.toList().forEach { it.run() }
    }
}
