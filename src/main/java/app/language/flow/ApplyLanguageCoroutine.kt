package app.language.flow

import android.app.LocaleManager
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.elnetra.featurefirst.intro.IntroActivity
import com.elnetra.featurefirst.introv2.IntroV2Activity
import com.elnetra.featurefirst.introv3.IntroV3Activity
import com.elnetra.featurefirst.language.BaseLanguageActivity
import com.elnetra.featurefirst.language.Language
import navigation.AppSettingsHelper
import kotlinx.coroutines.delay
import app.remoteconfig.AdConfigProvider
import views.ViewUtils

/*
 * Apply Language Flow
 */
suspend fun BaseLanguageActivity.applyLanguage(selectedLanguage: Language) {

    // Intro ads are preloaded only when the intro screen will be launched below, so they can load
    // during the delay.
    if ((isFirstLaunchDone || isLanguageLocked) &&
        (adConfig as AdConfigProvider).introductionScreenConfig.enabled
    ) {
        when ((adConfig as AdConfigProvider).introductionScreenConfig.version) {
            2 -> {
                (adConfig as AdConfigProvider).introductionScreenConfig.v2BottomAdIndexes.forEach {
                    dataStore.loadOnlyNative(this, "intro_v2_bottom", it)
                }
                (adConfig as AdConfigProvider).introductionScreenConfig.v2FullAdIndexes.forEach {
                    dataStore.loadOnlyNative(this, "intro_item_v2_full", it)
                }
            }

            3 -> {
                (adConfig as AdConfigProvider).introductionScreenConfig.v3BottomAdIndexes.forEach {
                    dataStore.loadOnlyNative(this, "intro_v3_bottom", it)
                }

                (adConfig as AdConfigProvider).introductionScreenConfig.v3FullAdIndexes.forEach {
                    dataStore.loadOnlyNative(this, "intro_item_v3_full", it)
                }
            }

            else -> {
                // Versions other than 2 and 3 preload one native ad with no index.
                dataStore.loadOnlyNative(this, "intro_bottom")
            }
        }
    }

    // Only flagged languages remain in the list while the switch runs.
    val flaggedList = supportedLanguageAdapter2.currentList.filter {
        it.flagged
    }

    supportedLanguageAdapter2.submitList(flaggedList.toMutableList())

    ViewUtils.hide(binding.headerView)
    ViewUtils.hide(binding.subtitleView)
    ViewUtils.hide(binding.bannerLayout)
    ViewUtils.hide(binding.layoutBannerNative)
    ViewUtils.show(binding.nativeLayout)

    // The loading layout stays on screen for a fixed 3 seconds before the locale changes.
    delay(3000L)

    val currentLangTag = selectedLanguage.languageTag()
    // On API 33 and above the platform LocaleManager is used; older versions go through
    // AppCompatDelegate.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val localeManager = getSystemService(LocaleManager::class.java)
        localeManager.applicationLocales = LocaleList.forLanguageTags(currentLangTag)
    } else {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(currentLangTag))
    }

    // This repeats the preload condition, so navigation matches the ads loaded above; otherwise
    // the activity just finishes.
    if (isFirstLaunchDone || isLanguageLocked) {
        if ((adConfig as AdConfigProvider).introductionScreenConfig.enabled) {
            when ((adConfig as AdConfigProvider).introductionScreenConfig.version) {
                2 -> IntroV2Activity.launch(this@applyLanguage, intentDataJson = introExtras())
                3 -> IntroV3Activity.startFromShortcut(this@applyLanguage, intentDataJson = introExtras())
                else -> IntroActivity.startFromShortcut(this@applyLanguage, intentDataJson = introExtras())
            }
        } else {
            val targetTitle = titleText.value

            AppSettingsHelper.openAppSettings(
                context = this@applyLanguage,
                appName = targetTitle
            )
        }
    } else {
        finish()
    }
}
