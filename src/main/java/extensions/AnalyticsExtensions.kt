/*
 * Three logEvent overloads, keyed by an analytics manager, a screen name or a context, each
 * passing straight to the AnalyticsLogger call of the same shape.
 */
package extensions

import analytics.AnalyticsManager
import android.content.Context
import app.analytics.AnalyticsLogger

// Event logging in the top-level and extension forms screens call; all go through AnalyticsLogger.

fun logEvent(manager: AnalyticsManager, eventName: String) = AnalyticsLogger.logEvent(manager, eventName)

/** Logs [eventName] with the screen it came from as the screen_name parameter. */
fun logEvent(screenName: String, eventName: String) = AnalyticsLogger.logEvent(screenName, eventName)

fun logEvent(context: Context, eventName: String) = AnalyticsLogger.logEvent(context, eventName)
