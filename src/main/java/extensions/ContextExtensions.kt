package extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.text.format.DateFormat
import androidx.core.view.WindowCompat
import app.ads.AdUi
import app.analytics.AnalyticsLogger
import app.permission.mStoragePermitted
import fb.ActivityViews
import fb.setFullscreen
import java.util.Date

/** True for a build installed with android:debuggable set. */
fun Context.isDebuggable(): Boolean = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

/* ---------- network ---------- */

val Context.isOnline: Boolean
    get() = AnalyticsLogger.isNetworkAvailable(this)

fun Context.isNetworkAvailable(): Boolean = AnalyticsLogger.isNetworkAvailable(this)

/* ---------- storage permission ---------- */

fun Context.hasStoragePermission(): Boolean = mStoragePermitted()

val Context.isPermissionGranted: Boolean
    get() = mStoragePermitted()

/* ---------- state ---------- */

/** Neither finishing nor destroyed. */
val Activity.isActivityValid: Boolean
    get() = !isFinishing && !isDestroyed

/** False only for a context whose activity is finishing or destroyed. */
val Context.isContextValid: Boolean
    get() {
        var context: Context? = this
        while (context is ContextWrapper) {
            if (context is Activity) return context.isActivityValid
            context = context.baseContext
        }
        return true
    }

/** The language tag picked in the app ("en", "pt-BR"), else the one the system uses. */
fun Context.getLanguageCode(): String =
    ActivityViews.getLanguage(this).ifBlank { resources.configuration.locales[0].toLanguageTag() }

/** The date in the user's date format. */
fun Date.formatDate(context: Context): String = DateFormat.getDateFormat(context).format(this)

@JvmName("formatDateOf")
fun formatDate(date: Date, context: Context): String = date.formatDate(context)

/* ---------- loading overlay ---------- */

fun Activity.showLoading() = AdUi.showLoading(this)

fun Activity.hideLoading() = AdUi.dismissLoading(this)

/** True while the loading overlay is shown. */
fun Activity.hasConnection(): Boolean = AdUi.isShowingLoading(this)

/** Takes the loading overlay down; callers first check [hasConnection]. */
fun Activity.showMessage() = hideLoading()

/* ---------- system bars ---------- */

/** Lays the content out under the system bars. */
fun Activity.applyFullScreen() = WindowCompat.setDecorFitsSystemWindows(window, false)

/** The reader's window: white system bars, which take dark icons. */
fun Activity.applyWindowStyle() {
    window.statusBarColor = Color.WHITE
    window.navigationBarColor = Color.WHITE
}

fun Activity.logScreenView() = applyFullScreen()

/** Hides the status and navigation bars until a swipe from the edge. */
fun Activity.hideSystemBars() = setFullscreen()

fun Activity.hideSystemUi() = setFullscreen()

fun Activity.logScreenOpen() = setFullscreen()
