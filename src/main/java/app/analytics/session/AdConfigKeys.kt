/*
 * Names each remote config key as a singleton object, so a key travels as a typed value and is
 * read through key. The sealed base lets a when over keys be checked for completeness.
 */
package app.analytics.session

/**
 * Remote config keys. Each value under a key is one JSON document; the config loaders in
 * app.remoteconfig read them through SessionEventStore.
 */
sealed class AdConfigKeys(val key: String) {

    /** Country code lists for the region tiers ("t1" to "t3"). */
    object CountryTier : AdConfigKeys("config_country_tier")

    /** Names of the ad places the app knows, as a JSON list of strings. */
    object StringListKey : AdConfigKeys("config_ad_places")

    /**
     * Feature settings, each one a separate JSON document.
     */
    object EuConsent : AdConfigKeys("config_eu_consent")
    object AppShortcut : AdConfigKeys("config_screen_app_shortcut")
    object NativeUiDefault : AdConfigKeys("config_native_ui_default")
    object AdUnits : AdConfigKeys("config_ad_units")

    /**
     * App-wide settings.
     */
    object AppRaw : AdConfigKeys("config_app")
    object Ads : AdConfigKeys("config_ads")
    object CountryBlock : AdConfigKeys("config_country_block")
    object Navigation : AdConfigKeys("config_navigation")
    object Iap : AdConfigKeys("config_iap")
    object Rate : AdConfigKeys("config_rate")
    object ScheduleDaily : AdConfigKeys("config_schedule_daily")

    /**
     * Settings for each ad format.
     */
    object BannerAds : AdConfigKeys("config_banner_ads")
    object NativeAds : AdConfigKeys("config_native_ads")
    object AppOpenAds : AdConfigKeys("config_app_open_ads")
    object InterstitialAds : AdConfigKeys("config_interstitial_ads")
    object RewardedInterstitialAds : AdConfigKeys("config_rewarded_interstitial_ads")
    object RewardedAds : AdConfigKeys("config_rewarded_ads")

    /**
     * Settings for each screen.
     */
    object SplashScreen : AdConfigKeys("config_screen_splash")
    object LanguageScreen : AdConfigKeys("config_screen_language")
    object IntroductionScreen : AdConfigKeys("config_screen_introduction")

    // The four ad place lists; KEY is also read from Java.
    object VariantA : AdConfigKeys(AD_PLACES_APP_OPEN) {
        /**
         * A compile-time constant, so Java code can use VariantA.KEY in switch labels and
         * annotations; it always equals key.
         */
        const val KEY = AD_PLACES_APP_OPEN
    }

    object VariantB : AdConfigKeys(AD_PLACES_BANNER) {
        const val KEY = AD_PLACES_BANNER
    }

    object VariantC : AdConfigKeys(AD_PLACES_NATIVE) {
        const val KEY = AD_PLACES_NATIVE
    }

    object VariantD : AdConfigKeys(AD_PLACES_FULLSCREEN) {
        const val KEY = AD_PLACES_FULLSCREEN
    }

    /**
     * Each constant feeds both the constructor and KEY, so the two cannot differ.
     */
    companion object {
        private const val AD_PLACES_APP_OPEN = "config_ad_places_app_open"
        private const val AD_PLACES_BANNER = "config_ad_places_banner"
        private const val AD_PLACES_NATIVE = "config_ad_places_native"
        private const val AD_PLACES_FULLSCREEN = "config_ad_places_fullscreen"

        /** Default product id list of the IAP config; the default config names no product. */
        val ADS_ENABLED: List<String> = emptyList()
    }
}
