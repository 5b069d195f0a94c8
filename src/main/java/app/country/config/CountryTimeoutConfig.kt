package app.country.config

import adconfig.BannerAdsConfig
import android.content.Context
import app.quality.PerformanceTier

/**
 * Holds the context and country tier, with the default [BannerAdsConfig].
 */
class CountryTimeoutConfig(
    val context: Context,
    val countryTier: PerformanceTier
) {

    /**
     * One shared default instance for every holder; both lists start empty.
     */
    companion object {
        val DEFAULT_CONFIG = BannerAdsConfig(0, 60L, 30L, 45L, emptyList(), emptyList())
    }
}
