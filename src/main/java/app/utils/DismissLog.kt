package app.utils

import android.app.Activity
import app.analytics.AnalyticsLogger

/** Run when a sheet closes: the activity form of [AnalyticsLogger.log], which takes the loading overlay down. */
fun Activity.logDismiss() = AnalyticsLogger.log(this)
