/*
 * Static helpers for Java and Kotlin screens that keep no state of their own. The content view is
 * the first child of the android.R.id.content frame. The language comes from the system's per-app
 * locale or from AppCompat, depending on the API level. The storage checks defer to
 * mStoragePermitted. The three ad calls differ only in which manager method they call and the flag
 * they pass.
 */
package fb

import android.app.Activity
import android.app.LocaleManager
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import app.ads.events.AdConfigKey
import app.permission.mStoragePermitted

/**
 * Screen helpers for activities: the inflated content view, the language the user picked, and
 * the bottom ad places of the screens that may come next.
 */
object ActivityViews {

    /** The layout set as the activity's content: the first child of android.R.id.content. */
    @JvmStatic
    fun getContentView(activity: Activity): View =
        requireNotNull(activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)

    /**
     * The app language the user picked on the language screen, as a language tag ("" while none
     * was picked). From Android 13 the per-app locale lives in the system; before that AppCompat
     * keeps it.
     */
    @JvmStatic
    fun getLanguage(context: Context): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val localeManager = context.getSystemService(LocaleManager::class.java)
            // With no LocaleManager the result is an empty string, the same as when no language
            // was picked.
            localeManager?.applicationLocales?.toLanguageTags().orEmpty()
        } else {
            // Before Android 13, AppCompat's stored list; an empty list gives no tags.
            AppCompatDelegate.getApplicationLocales().toLanguageTags()
        }

    /** True when documents on shared storage can be read, so the home file list has items. */
    @JvmStatic
    fun hasStoragePermission(context: Context): Boolean = context.mStoragePermitted()

    /** Home lists files (and the ad placed between them) only with storage access. */
    @JvmStatic
    fun hasHomeItem(context: Context): Boolean = hasStoragePermission(context)

    /** Requests the bottom ad of the current screen, shown as soon as it loads. */
    @JvmStatic
    fun showBottomBanner(adManager: AdConfigKey, activity: Activity, placeName: String) {
        // Differs from loadBottomAd only in passing true, not false, as the third argument.
        adManager.loadInlineAd(activity, placeName, true, 0)
    }

    /** Loads the bottom ad of a screen that comes next, kept until that screen shows it. */
    @JvmStatic
    fun loadBottomAd(adManager: AdConfigKey, activity: Activity, placeName: String) {
        adManager.loadInlineAd(activity, placeName, false, 0)
    }

    /** Stops and drops the bottom ad of a screen that is going away; nothing is reloaded. */
    @JvmStatic
    fun destroyBanner(adManager: AdConfigKey, activity: FragmentActivity, placeName: String) {
        // Passes the same false and 0 as loadBottomAd, but to clearAd.
        adManager.clearAd(activity, placeName, false, 0)
    }
}
