package app.analytics

import analytics.AnalyticsManager
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ads.AdUi
import app.permission.mStoragePermitted
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Static helpers for logging analytics events, reading the clock, checking the network and
 * storage access, and the loading overlay.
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

    /** Logs [eventName] for the screen that shows [binding]. */
    @JvmStatic
    fun log(binding: ViewBinding, eventName: String) {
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

    /* ---------- loading overlay ---------- */

    // The Int some callers pass is the default-argument mask of the original call; it changes
    // nothing. Each pair below shows and takes down the same overlay under the callers' names.

    @JvmStatic
    fun showLoading(activity: Activity, defaults: Int) = AdUi.showLoading(activity)

    @JvmStatic
    fun hideLoading(activity: Activity) = AdUi.dismissLoading(activity)

    /** True while the loading overlay is shown; back presses wait for it. */
    @JvmStatic
    fun isBackBlocked(activity: Activity): Boolean = AdUi.isShowingLoading(activity)

    @JvmStatic
    fun hasPermission(activity: Activity): Boolean = AdUi.isShowingLoading(activity)

    @JvmStatic
    fun requestPermission(activity: Activity, defaults: Int) = AdUi.showLoading(activity)

    @JvmStatic
    fun requestStoragePermission(activity: Activity, defaults: Int) = AdUi.showLoading(activity)

    @JvmStatic
    fun start(activity: Activity, defaults: Int) = AdUi.showLoading(activity)

    @JvmStatic
    fun stop(activity: Activity) = hideLoading(activity)

    @JvmStatic
    fun logOn(activity: Activity, defaults: Int) = AdUi.showLoading(activity)

    @JvmStatic
    fun logOff(activity: Activity) = hideLoading(activity)

    @JvmStatic
    fun applyMode(activity: Activity, defaults: Int) = AdUi.showLoading(activity)

    @JvmStatic
    fun resetMode(activity: Activity) = hideLoading(activity)

    @JvmStatic
    fun showProgress(activity: Activity, defaults: Int) = AdUi.showLoading(activity)

    @JvmStatic
    fun hideProgress(activity: Activity) = hideLoading(activity)

    @JvmStatic
    fun logStep(activity: Activity, defaults: Int) = AdUi.showLoading(activity)

    @JvmStatic
    fun logScanFinished(activity: Activity) = hideLoading(activity)

    @JvmStatic
    fun prepareActivity(activity: Activity, defaults: Int) = AdUi.showLoading(activity)

    @JvmStatic
    fun trackEvent(activity: Activity, defaults: Int) = AdUi.showLoading(activity)

    @JvmStatic
    fun trackActivity(activity: Activity) = hideLoading(activity)

    @JvmStatic
    fun logEvent(activity: Activity, defaults: Int) = AdUi.showLoading(activity)

    @JvmStatic
    fun log(activity: Activity) = hideLoading(activity)

    @JvmStatic
    fun logSearchAction(activity: Activity) = hideLoading(activity)

    /* ---------- storage ---------- */

    @JvmStatic
    fun hasStoragePermission(context: Context): Boolean = context.mStoragePermitted()

    /* ---------- screen ---------- */

    /** Width of the screen in pixels. */
    @JvmStatic
    fun screenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels

    /** Runs [block] in the owner's lifecycleScope, cancelled when the owner is destroyed. */
    @JvmStatic
    fun launchInLifecycle(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        owner.lifecycleScope.launch(block = block)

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
