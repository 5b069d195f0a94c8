/*
 * Confirms a language choice: when first launch is done or the language is locked and the intro is
 * enabled, it preloads that intro version's ads, then trims the list to flagged entries, swaps the
 * header, subtitle and banners for the native layout, waits three seconds, applies the locale
 * app-wide and opens the intro, the next screen, or finishes.
 */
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
import kotlinx.coroutines.delay
import app.remoteconfig.AdConfigProvider
import fb.ActivityViews
import views.ViewUtils

/*
 * Apply Language Flow
 */
suspend fun BaseLanguageActivity.applyLanguage(selectedLanguage: Language) {

    if ((firstLaunchDone || languageLocked) &&
        (remoteConfig as AdConfigProvider).introductionScreenConfig.enabled
    ) {
        // Versions 2 and 3 load one inline ad per configured index for both the bottom and full
        // slots, and an empty index list loads nothing for that slot; any other version gets a
        // single bottom ad.
        when ((remoteConfig as AdConfigProvider).introductionScreenConfig.version) {
            2 -> {
                (remoteConfig as AdConfigProvider).introductionScreenConfig.v2BottomAdIndexes.forEach {
                    adManager.loadInlineAd(this, "intro_v2_bottom", false, it)
                }
                (remoteConfig as AdConfigProvider).introductionScreenConfig.v2FullAdIndexes.forEach {
                    adManager.loadInlineAd(this, "intro_item_v2_full", false, it)
                }
            }

            3 -> {
                (remoteConfig as AdConfigProvider).introductionScreenConfig.v3BottomAdIndexes.forEach {
                    adManager.loadInlineAd(this, "intro_v3_bottom", false, it)
                }

                (remoteConfig as AdConfigProvider).introductionScreenConfig.v3FullAdIndexes.forEach {
                    adManager.loadInlineAd(this, "intro_item_v3_full", false, it)
                }
            }

            else -> {
                ActivityViews.loadBottomAd(adManager, this, "intro_bottom")
            }
        }
    }

    // Only flagged entries stay; if none are flagged the list is shown empty while the native
    // layout is visible.
    val flaggedList = supportedLanguageAdapter.currentList.filter {
        it.flagged
    }

    supportedLanguageAdapter.submitList(flaggedList.toMutableList())

    ViewUtils.hide(binding.headerView)
    ViewUtils.hide(binding.subtitleView)
    ViewUtils.hide(binding.bannerLayout)
    ViewUtils.hide(binding.layoutBannerNative)
    ViewUtils.show(binding.nativeLayout)

    // delay is cancellable, so cancelling the caller during these three seconds skips both the
    // locale change and the navigation below.
    delay(3000L)

    val currentLangTag = selectedLanguage.code
    // From API 33 the platform LocaleManager stores the locale, and older versions go through
    // AppCompatDelegate; a code such as "en" becomes a one-entry locale list.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val localeManager = getSystemService(LocaleManager::class.java)
        // A null LocaleManager leaves the locale unchanged without an error.
        localeManager?.applicationLocales = LocaleList.forLanguageTags(currentLangTag)
    } else {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(currentLangTag))
    }

    // This is the same gate as the ad preload above, so intro ads are loaded only when an intro
    // may follow; otherwise the activity just closes.
    if (firstLaunchDone || languageLocked) {
        if ((remoteConfig as AdConfigProvider).introductionScreenConfig.enabled) {
            when ((remoteConfig as AdConfigProvider).introductionScreenConfig.version) {
                2 -> IntroV2Activity.from(this@applyLanguage, titleText)
                3 -> IntroV3Activity.startFromShortcut(this@applyLanguage, titleText)
                else -> IntroActivity.startFromShortcut(this@applyLanguage, titleText)
            }
        } else {
            val targetTitle = titleText

            LanguageFlow.openNextScreen(
                this@applyLanguage,
                appSettings,
                targetTitle
            )
        }
    } else {
        finish()
    }
}
