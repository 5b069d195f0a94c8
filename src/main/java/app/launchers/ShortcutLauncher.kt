/*
 * Opens home by the class name in HOME_ACTIVITY and passes on any document hand-off along with the
 * shortcut action.
 */
package app.launchers

import android.app.Activity
import android.content.Intent
import app.navigation.HOME_ACTIVITY

/** Opens the screen a launcher shortcut points at. */
object ShortcutLauncher {

    /**
     * Starts home in a new task with [action] as KEY_SHORTCUT_TARGET_SCREEN; home then opens the
     * tool it names ("ScanDocument", "ImageToPdf", "Merge", "Split").
     */
    @JvmStatic
    fun open(activity: Activity, action: String) {
        // setClassName resolves inside the caller's package; a wrong name fails only when
        // startActivity runs, with ActivityNotFoundException.
        val intent = Intent().setClassName(activity, HOME_ACTIVITY).forwardDocument(activity)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra(LanguageLauncher.KEY_SHORTCUT_TARGET_SCREEN, action)
        activity.startActivity(intent)
    }
}
