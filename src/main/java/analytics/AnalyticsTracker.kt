/*
 * Sends analytics to Firebase Analytics from one injected singleton. Each logging path launches a
 * coroutine on the tracker's main-thread scope and switches to the IO dispatcher before reading
 * the Firebase instance. That instance is created on first use and is also read by
 * LogEventLauncher. trackScreen builds its own screen_view bundle. logEvent, log, trackEvent and
 * the picker helpers all pass through the two-argument logEvent, which hands the work to
 * LogEventLauncher.
 */
package analytics

import android.content.Context
import app.filemanager.FileType
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.AppPreferences

@Singleton
class AnalyticsTracker @Inject constructor(
    @ApplicationContext val context: Context,
    val appPreferences: dagger.Lazy<AppPreferences>
) : AnalyticsManager {

    /**
     * SupervisorJob keeps one failed logging coroutine from cancelling the scope, so later events
     * can still be launched on it.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * getInstance runs only on the first read, and every read in the shown code happens inside an
     * IO block.
     */
    val firebaseAnalytics: Lazy<FirebaseAnalytics> = lazy { FirebaseAnalytics.getInstance(context) }
    val analyticsLazy: Lazy<AppEventsLogger> = lazy { AppEventsLogger.newLogger(context) }

    /** Facebook App Events logger; the ad callbacks log their impressions through it. */
    val appEventsLogger: AppEventsLogger
        get() = analyticsLazy.value

    override fun trackScreen(screenName: String) {
        scope.launch {
            withContext(Dispatchers.IO) {
                val manager = firebaseAnalytics.value
                val bundle = ParametersBuilder().bundle
                bundle.putString("screen_name", screenName)
                bundle.putString("screen_class", screenName)
                manager.logEvent("screen_view", bundle)
            }
        }
    }

    override fun logEvent(eventName: String) {
        logEvent(eventName, emptyMap())
    }

    /**
     * Logs [eventName] with [params] in the background; see [LogEventLauncher] for which value
     * types are kept.
     */
    fun logEvent(eventName: String, params: Map<String, Any?>) {
        scope.launch { LogEventLauncher(this@AnalyticsTracker, eventName, params).logEvent() }
    }

    override fun log(eventName: String) {
        logEvent(eventName)
    }

    override fun trackEvent(eventName: String) {
        logEvent(eventName)
    }

    override fun logPickerFavoriteClick() {
        logEvent("picker_favorite_click")
    }

    /**
     * Turns an untyped delete result into success or failure. A Boolean is used as is, and a
     * number counts as success when positive (3 gives success, 0 gives failure). Any other
     * non-null value is success, and null is failure.
     */
    override fun logPickerDeleteClick(result: Any?) {
        val success = when (result) {
            is Boolean -> result
            // A row count: at least one row removed
            is Number -> result.toLong() > 0
            else -> result != null
        }
        logEvent("picker_delete_click", mapOf("result" to if (success) "success" else "failure"))
    }

    override fun logPickerNavItemClick(fileType: FileType) {
        // PdfFileType -> "pdf", AllFileType -> "all", ...
        val typeName = fileType.javaClass.simpleName.removeSuffix("FileType").lowercase()
        logEvent("picker_nav_item_click", mapOf("file_type" to typeName))
    }
}
