/*
 * Small checks and settings on a context or activity that share no state: a debuggable-build
 * check, whether the activity behind a context is still alive, the chosen language tag, date
 * formatting in the user's format, and white system bars. getLanguageCode uses the system's first
 * locale when the app's language is blank.
 */
package extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.text.format.DateFormat
import fb.ActivityViews
import java.util.Date

/** True for a build installed with android:debuggable set. */
fun Context.isDebuggable(): Boolean = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

/* ---------- state ---------- */

/** Neither finishing nor destroyed. */
val Activity.isActivityValid: Boolean
    get() = !isFinishing && !isDestroyed

/** False only for a context whose activity is finishing or destroyed. */
val Context.isContextValid: Boolean
    get() {
        var context: Context? = this
        // Unwraps ContextWrapper layers until it reaches an Activity; an application context, or
        // any chain with no activity in it, counts as valid.
        while (context is ContextWrapper) {
            // The first activity found decides: if it is finishing or destroyed, the whole context
            // is invalid.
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

/* ---------- system bars ---------- */

/** The reader's window: white system bars, which take dark icons. */
fun Activity.applyWindowStyle() {
    window.statusBarColor = Color.WHITE
    window.navigationBarColor = Color.WHITE
}
