package decor

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver

/**
 * Runs [onDraw] once, right after the decor view draws its next frame. [kind] 0 is the only kind:
 * the first frame of an activity.
 */
class DecorViewTask(private val onDraw: () -> Unit, private val kind: Int) {

    fun onDecorView(decorView: View) {
        val handler = Handler(Looper.getMainLooper())
        val listener = object : ViewTreeObserver.OnDrawListener {
            var fired = false
            override fun onDraw() {
                if (fired) return
                fired = true
                // A draw listener may not be removed while the tree is drawing.
                handler.postAtFrontOfQueue {
                    if (decorView.viewTreeObserver.isAlive) decorView.viewTreeObserver.removeOnDrawListener(this)
                    this@DecorViewTask.onDraw()
                }
            }
        }
        decorView.viewTreeObserver.addOnDrawListener(listener)
    }
}
