/*
 * Builds and starts the intent for one of two language activities, chosen by
 * LanguageScreenConfig.isEnhanceScreen. start is the onboarding entry point: it clears the task
 * and forwards any document hand-off. open stacks the screen over the caller with no hand-off.
 * Both always set the same three extras.
 */
package app.launchers

import android.app.Activity
import android.content.Intent
import ads.config.LanguageScreenConfig
import com.elnetra.featurefirst.language.LanguageActivity
import com.elnetra.featurefirst.languagev2.LanguageV2Activity

/** Opens the language screen of the onboarding. */
object LanguageLauncher {
    /**
     * These are the keys of the three extras that both entry points set; ShortcutLauncher reuses
     * KEY_SHORTCUT_TARGET_SCREEN for home.
     */
    const val KEY_IS_OPEN_FROM_SPLASH = "KEY_IS_OPEN_FROM_SPLASH"
    const val KEY_SHORTCUT_TARGET_SCREEN = "KEY_SHORTCUT_TARGET_SCREEN"
    const val KEY_BACK_FROM_INTRODUCTION = "KEY_BACK_FROM_INTRODUCTION"

    /**
     * Starts the language screen in a new task, replacing [activity]'s. The enhanced screen
     * (LanguageV2Activity) is used when [languageConfig] asks for it, LanguageActivity otherwise.
     * [shortcutAction] is the shortcut target the onboarding leads to ("" for none). [introType]
     * is the intro version that follows; the language screens read it from the intro config
     * themselves, so it is not passed on.
     */
    @JvmStatic
    @JvmOverloads
    @Suppress("UNUSED_PARAMETER")
    fun start(
        activity: Activity,
        shortcutAction: String,
        fromSplash: Boolean,
        introType: Int,
        languageConfig: LanguageScreenConfig = LanguageScreenConfig(),
    ) {
        // forwardDocument runs first and sets only the action, the data, a read grant and its own
        // type extra, so none of the extras below overwrite it.
        val intent = Intent(activity, screen(languageConfig)).forwardDocument(activity)
        // NEW_TASK with CLEAR_TASK removes every activity of the old task, so back from the
        // language screen does not return to activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra(KEY_IS_OPEN_FROM_SPLASH, fromSplash)
        intent.putExtra(KEY_SHORTCUT_TARGET_SCREEN, shortcutAction)
        // Coming from the splash, the intro has not been seen yet.
        intent.putExtra(KEY_BACK_FROM_INTRODUCTION, false)
        activity.startActivity(intent)
    }

    /**
     * Opens the language screen over [activity] from inside the app (settings): after the
     * onboarding ([fromOnboard] false) the screen applies the choice and closes, back to [activity].
     */
    @JvmStatic
    fun open(activity: Activity, fromOnboard: Boolean, languageConfig: LanguageScreenConfig) {
        val intent = Intent(activity, screen(languageConfig))
        // fromOnboard is stored under KEY_IS_OPEN_FROM_SPLASH, the same key that start fills with
        // fromSplash.
        intent.putExtra(KEY_IS_OPEN_FROM_SPLASH, fromOnboard)
        intent.putExtra(KEY_SHORTCUT_TARGET_SCREEN, "")
        intent.putExtra(KEY_BACK_FROM_INTRODUCTION, false)
        // No task flags are set, so the caller stays below and back returns to it.
        activity.startActivity(intent)
    }

    private fun screen(languageConfig: LanguageScreenConfig): Class<out Activity> =
        if (languageConfig.isEnhanceScreen) LanguageV2Activity::class.java else LanguageActivity::class.java
}
