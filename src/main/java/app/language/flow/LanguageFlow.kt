package app.language.flow

import android.app.Activity
import android.app.LocaleManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import ads.config.IntroductionScreenConfig
import app.ads.events.AdConfigKey
import app.launchers.LanguageLauncher
import app.launchers.ShortcutLauncher
import app.launchers.forwardDocument
import app.navigation.HomeRouter
import com.elnetra.featurefirst.language.Language
import fb.ActivityViews
import prefs.AppPreferences
import java.util.Locale

/** What the two language screens share: their extras, the list order, the locale switch and where they lead. */
object LanguageFlow {
    /** The intro screens are in the first-open feature but not in this build: they are started by class name. */
    const val INTRO_ACTIVITY = "com.elnetra.featurefirst.intro.IntroActivity"
    const val INTRO_V2_ACTIVITY = "com.elnetra.featurefirst.introv2.IntroV2Activity"
    const val INTRO_V3_ACTIVITY = "com.elnetra.featurefirst.introv3.IntroV3Activity"

    const val KEY_IS_OPEN_FROM_CHANGE_LANGUAGE = "KEY_IS_OPEN_FROM_CHANGE_LANGUAGE"

    /** Opened by the splash; a missing extra counts as opened from the splash. */
    @JvmStatic
    fun isOpenFromSplash(intent: Intent?): Boolean =
        intent?.extras?.get(LanguageLauncher.KEY_IS_OPEN_FROM_SPLASH) as? Boolean ?: true

    /** Reopened by the back button of the intro. */
    @JvmStatic
    fun isBackFromIntroduction(intent: Intent?): Boolean =
        intent?.extras?.get(LanguageLauncher.KEY_BACK_FROM_INTRODUCTION) as? Boolean ?: false

    /** The shortcut screen the onboarding leads to ("" for none). */
    @JvmStatic
    fun shortcutTarget(intent: Intent?): String =
        intent?.extras?.get(LanguageLauncher.KEY_SHORTCUT_TARGET_SCREEN) as? String ?: ""

    /** During onboarding the screen leads on to the intro; otherwise (from settings) it only closes. */
    @JvmStatic
    fun isOnboarding(intent: Intent?): Boolean = isOpenFromSplash(intent) || isBackFromIntroduction(intent)

    /** The app language picked earlier, as one language tag ("" while none was picked). */
    @JvmStatic
    fun savedLanguageTag(context: Context): String = ActivityViews.getLanguage(context).substringBefore(',').trim()

    /**
     * The device's languages that the list offers, in the device's order. A supported regional
     * variant comes right before its language; other languages match on their code alone.
     */
    @JvmStatic
    fun deviceLanguages(supported: List<Language>): List<Language> {
        val found = LinkedHashSet<Language>()
        val codes = supported.map { it.code }.toSet()
        val locales = LocaleListCompat.getAdjustedDefault()
        for (i in 0 until locales.size()) {
            val locale = locales.get(i) ?: continue
            // toLanguageTag gives the current codes ("he", "id") where Locale.language may give "iw", "in".
            val language = locale.toLanguageTag().substringBefore('-').lowercase(Locale.ROOT)
            if (language !in codes) continue
            val region = locale.country.uppercase(Locale.ROOT)
            val regional = when (language) {
                "zh", "pt", "fr", "es", "en" -> Language.CompanionHelper.fromCode("$language-$region")
                else -> null
            }
            if (regional != null && regional in supported) found.add(regional)
            Language.CompanionHelper.fromCode(language)?.takeIf { it in supported }?.let { found.add(it) }
        }
        return found.toList()
    }

    /** Makes [tag] the app's language; the open screens are recreated in it. */
    @JvmStatic
    fun applyLocale(context: Context, tag: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.getSystemService(LocaleManager::class.java)?.applicationLocales = LocaleList.forLanguageTags(tag)
        } else {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(tag))
        }
    }

    /** Loads the inline ads of the intro version that comes next, kept until the intro shows them. */
    @JvmStatic
    fun preloadIntroAds(activity: Activity, adManager: AdConfigKey, config: IntroductionScreenConfig) {
        if (!config.enabled) return
        when (config.version) {
            2 -> {
                config.v2BottomAdIndexes.forEach { adManager.loadInlineAd(activity, "intro_v2_bottom", false, it) }
                config.v2FullAdIndexes.forEach { adManager.loadInlineAd(activity, "intro_item_v2_full", false, it) }
            }
            3 -> {
                config.v3BottomAdIndexes.forEach { adManager.loadInlineAd(activity, "intro_v3_bottom", false, it) }
                config.v3FullAdIndexes.forEach { adManager.loadInlineAd(activity, "intro_item_v3_full", false, it) }
            }
            else -> ActivityViews.loadBottomAd(adManager, activity, "intro_bottom")
        }
    }

    /**
     * Leaves the onboarding's language step: to the intro of the configured version, or, with
     * the intro off, to the shortcut's screen or home. The new screen starts a new task.
     */
    @JvmStatic
    fun openNext(activity: Activity, config: IntroductionScreenConfig, appSettings: AppPreferences, shortcutTarget: String) {
        when {
            config.enabled -> {
                val target = when (config.version) {
                    2 -> INTRO_V2_ACTIVITY
                    3 -> INTRO_V3_ACTIVITY
                    else -> INTRO_ACTIVITY
                }
                val intent = Intent().setClassName(activity, target).forwardDocument(activity)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.putExtra(LanguageLauncher.KEY_SHORTCUT_TARGET_SCREEN, shortcutTarget)
                intent.putExtra(KEY_IS_OPEN_FROM_CHANGE_LANGUAGE, true)
                activity.startActivity(intent)
            }
            shortcutTarget.isNotBlank() -> ShortcutLauncher.open(activity, shortcutTarget)
            else -> HomeRouter.route(activity, appSettings)
        }
    }
}
