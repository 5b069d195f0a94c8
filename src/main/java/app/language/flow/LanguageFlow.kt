package app.language.flow

import android.app.Activity
import android.content.Intent
import app.launchers.LanguageLauncher
import app.launchers.ShortcutLauncher
import app.launchers.forwardDocument
import app.navigation.HomeRouter
import prefs.AppPreferences

/**
 * Stand-in for the intro launchers (IntroActivity.startFromShortcut, IntroV2Activity.from,
 * IntroV3Activity.startFromShortcut) and the router the language screens call when the intro is
 * off, until the intro screens are in the build: the same intents, the intro started by class name.
 */
object LanguageFlow {
    const val INTRO_ACTIVITY = "com.elnetra.featurefirst.intro.IntroActivity"
    const val INTRO_V2_ACTIVITY = "com.elnetra.featurefirst.introv2.IntroV2Activity"
    const val INTRO_V3_ACTIVITY = "com.elnetra.featurefirst.introv3.IntroV3Activity"

    /** Starts the intro [introClassName] in a new task, as opened from the language screen. */
    @JvmStatic
    fun startIntro(activity: Activity, introClassName: String, targetScreenFromShortCut: String?) {
        val intent = Intent().setClassName(activity, introClassName).forwardDocument(activity)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra(LanguageLauncher.KEY_SHORTCUT_TARGET_SCREEN, targetScreenFromShortCut)
        intent.putExtra("KEY_IS_OPEN_FROM_CHANGE_LANGUAGE", true)
        activity.startActivity(intent)
    }

    /** With the intro off: the shortcut's screen, or home. */
    @JvmStatic
    fun openNextScreen(activity: Activity, appSettings: AppPreferences, targetScreenFromShortCut: String?) {
        if (!targetScreenFromShortCut.isNullOrBlank()) {
            ShortcutLauncher.open(activity, targetScreenFromShortCut)
        } else {
            HomeRouter.route(activity, appSettings)
        }
    }
}
