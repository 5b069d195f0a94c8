/*
 * Measures startup time as activity lifecycle callbacks. Each created activity gets a task that
 * runs once its decor view is available, either at once or through a wrapped window callback. The
 * task logs the uptime elapsed since startTime and unregisters the observer, but only if no
 * activity has paused first.
 */
package app.startup2

import actions.CallbackAction
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import com.elnetra.base.BaseApp
import decor.DecorViewTask
import decor.WindowCallbackWrapper
import perf.PerfLogger

class StartupTimeObserver(
    val app: BaseApp,
    val startTime: Long,
    val perfLogger: PerfLogger,
) : Application.ActivityLifecycleCallbacks {
    /**
     * Set on any pause and never cleared, so later tasks neither log nor unregister.
     */
    var paused = false
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val window = activity.window
        val decorViewTask = DecorViewTask({
            if (!paused) {
                app.unregisterActivityLifecycleCallbacks(this)
                // startTime must come from SystemClock.uptimeMillis for this difference to be
                // meaningful.
                val dt = SystemClock.uptimeMillis() - startTime
                Log.d("PerfSuite", "Startup time = ${dt}ms")
            }
        }, 0)
        val decorView = window.peekDecorView()
        if (decorView == null) {
            // No decor view yet: wait for it through the window callback.
            val action = CallbackAction(22, decorViewTask, window)
            val callback = window.callback
            // Reuses an existing wrapper so that repeated activities on the same window do not
            // stack wrappers.
            val wrapper = if (callback is WindowCallbackWrapper) {
                callback
            } else {
                WindowCallbackWrapper(callback).also { window.callback = it }
            }
            wrapper.addListener(action)
            return
        }
        // The decor view already exists, so the task runs at once.
        decorViewTask.onDecorView(decorView)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {
        paused = true
    }
    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
