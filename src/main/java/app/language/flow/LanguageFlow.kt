/*
 * Chooses the screen after the language step: a shortcut target that is not blank goes to
 * ShortcutLauncher, and anything else goes to HomeRouter.
 */
package app.language.flow

import android.app.Activity
import app.launchers.ShortcutLauncher
import app.navigation.HomeRouter
import prefs.AppPreferences

/** The router the language screens call when the intro is off. */
object LanguageFlow {
    /** With the intro off: the shortcut's screen, or home. */
    @JvmStatic
    fun openNextScreen(activity: Activity, appSettings: AppPreferences, targetScreenFromShortCut: String?) {
        // isNullOrBlank treats null, "" and whitespace the same way, so the "" that
        // LanguageLauncher.open stores leads home.
        if (!targetScreenFromShortCut.isNullOrBlank()) {
            ShortcutLauncher.open(activity, targetScreenFromShortCut)
        } else {
            HomeRouter.route(activity, appSettings)
        }
    }
}
