/*
 * For kind 22, hands the window's decor view to the task on the first run that finds one; other
 * kinds do nothing.
 */
package actions

import android.view.Window
import decor.DecorViewTask

/**
 * A window-content listener chosen by [kind]. Kind 22 hands the window's decor view to the task
 * once it exists, and only once.
 */
class CallbackAction(private val kind: Int, private val task: DecorViewTask, private val window: Window) : Runnable {
    private var done = false

    override fun run() {
        when (kind) {
            22 -> {
                if (done) return
                // peekDecorView creates nothing, so an early run changes nothing and a later run
                // tries again.
                val decorView = window.peekDecorView() ?: return
                done = true
                task.onDecorView(decorView)
            }
        }
    }
}
