/*
 * Does the Firebase logging for AnalyticsTracker.logEvent on the IO dispatcher: it copies params
 * into a bundle and logs it as eventName.
 */
package analytics

import com.google.firebase.analytics.ktx.ParametersBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogEventLauncher(
    val analytics: AnalyticsTracker,
    eventName: String,
    val params: Map<String, Any?>
) {
    val eventName = eventName

    suspend fun logEvent() {
        withContext(Dispatchers.IO) {
            val manager = analytics.firebaseAnalytics.value
            val bundle = ParametersBuilder().bundle
            for ((key, value) in params) {
                // Only String, Double and Long values are copied. Any other value, such as an Int,
                // a Boolean or null, is silently left out of the bundle.
                when (value) {
                    is String -> bundle.putString(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Long -> bundle.putLong(key, value)
                }
            }
            manager.logEvent(eventName, bundle)
        }
    }
}
