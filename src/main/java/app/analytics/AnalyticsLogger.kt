/*
 * Gives Java and Kotlin callers one static entry point to three logging routes: an
 * AnalyticsManager, the FirebaseAnalytics instance of a context, or the Firebase.analytics
 * singleton with a screen_name parameter. Each overload picks its route from the type of its first
 * argument.
 */
package app.analytics

import analytics.AnalyticsManager
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Static helpers for logging analytics events, with the clock and lifecycle launch their callers use.
 */
object AnalyticsLogger {

    /* ---------- events ---------- */

    @JvmStatic
    fun logEvent(manager: AnalyticsManager, eventName: String) {
        // Forwards the name to the manager unchanged.
        manager.logEvent(eventName)
    }

    /** For callers that hold a context instead of an [AnalyticsManager]. */
    @JvmStatic
    fun logEvent(context: Context, eventName: String) {
        // Sends the event with no parameters.
        FirebaseAnalytics.getInstance(context).logEvent(eventName, null)
    }

    /** Logs [eventName] tagged with the screen it came from, as the screen_name parameter. */
    @JvmStatic
    fun logEvent(screenName: String, eventName: String) {
        // screen_name is the only parameter on the event.
        val params = Bundle()
        params.putString("screen_name", screenName)
        Firebase.analytics.logEvent(eventName, params)
    }

    @JvmStatic
    fun log(manager: AnalyticsManager, eventName: String) {
        // Calls AnalyticsManager.log, which is a different method from logEvent.
        manager.log(eventName)
    }

    /** Logs [eventName] for the screen that shows [binding]. */
    @JvmStatic
    fun log(binding: ViewBinding, eventName: String) {
        // The binding's root view supplies the context, so this takes the Firebase path with no
        // parameters.
        logEvent(binding.root.context, eventName)
    }

    @JvmStatic
    fun trackEvent(manager: AnalyticsManager, eventName: String) {
        manager.trackEvent(eventName)
    }

    /** The first_open_* funnel events; logged like any other event. */
    @JvmStatic
    fun logFirstOpenEvent(manager: AnalyticsManager, eventName: String) {
        manager.logEvent(eventName)
    }

    /* ---------- lifecycle ---------- */

    /** Runs [block] in the owner's lifecycleScope, cancelled when the owner is destroyed. */
    @JvmStatic
    fun launchInLifecycle(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        owner.lifecycleScope.launch(block = block)

    /* ---------- time ---------- */

    /** Current time in whole seconds since the epoch. */
    @JvmStatic
    fun now(): Long = System.currentTimeMillis() / 1000L
}
