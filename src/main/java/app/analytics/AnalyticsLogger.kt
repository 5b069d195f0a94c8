package app.analytics

import analytics.AnalyticsManager
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import app.ads.AdUi
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * Static helpers for logging analytics events, reading the clock and checking the network.
 */
object AnalyticsLogger {

    /* ---------- events ---------- */

    @JvmStatic
    fun logEvent(manager: AnalyticsManager, eventName: String) {
        manager.logEvent(eventName)
    }

    /** For callers that hold a context instead of an [AnalyticsManager]. */
    @JvmStatic
    fun logEvent(context: Context, eventName: String) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, null)
    }

    /** Logs [eventName] tagged with the screen it came from, as the screen_name parameter. */
    @JvmStatic
    fun logEvent(screenName: String, eventName: String) {
        val params = Bundle()
        params.putString("screen_name", screenName)
        Firebase.analytics.logEvent(eventName, params)
    }

    @JvmStatic
    fun log(manager: AnalyticsManager, eventName: String) {
        manager.log(eventName)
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

    /** True while the loading overlay is shown; back presses wait for it. */
    @JvmStatic
    fun isBackBlocked(activity: Activity): Boolean = AdUi.isShowingLoading(activity)

    /* ---------- screen ---------- */

    /** Width of the screen in pixels. */
    @JvmStatic
    fun screenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels

    /* ---------- time ---------- */

    /** Current time in whole seconds since the epoch. */
    @JvmStatic
    fun now(): Long = System.currentTimeMillis() / 1000L

    /**
     * Also in seconds, despite the name: callers subtract [now] values from it, compare the result
     * with delays given in seconds and multiply by 1000 to get milliseconds.
     */
    @JvmStatic
    fun nowMillis(): Long = now()

    /* ---------- network ---------- */

    /** True when the active network offers internet access (validated or not). */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivity = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val network = connectivity.activeNetwork ?: return false
        val capabilities = connectivity.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    // The names below are the same check under the names their callers use.

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isNetworkOn(context: Context): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun check(context: Context): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun checkState(context: Context): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isReady(context: Context): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isResumed(context: Context): Boolean = isNetworkAvailable(context)
}
