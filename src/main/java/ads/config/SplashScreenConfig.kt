package ads.config

import app.state.AdKind

/**
 * Splash screen settings, in seconds. enabled sends returning users who have not finished
 * onboarding through the language screen again. The countdown runs totalSeconds in steps of
 * stepSeconds (never 0), ticking every languageIntervalSeconds when the language screen comes
 * next and every mainIntervalSeconds otherwise; the ad is awaited from adStartSeconds on.
 */
data class SplashScreenConfig(
    @JvmField val enabled: Boolean = true,
    @JvmField val alwaysShowLanguage: Boolean = false,
    @JvmField val firstOpenAdKind: AdKind = AdKind.Interstitial,
    @JvmField val adKind: AdKind = AdKind.AppOpen,
    @JvmField val totalSeconds: Int = 6,
    @JvmField val stepSeconds: Int = 2,
    @JvmField val adStartSeconds: Int = 3,
    @JvmField val languageIntervalSeconds: Int = 1,
    @JvmField val mainIntervalSeconds: Int = 1,
)
