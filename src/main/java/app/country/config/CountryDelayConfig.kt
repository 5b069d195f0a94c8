package app.country.config

import adconfig.NativeAdsConfig
import android.content.Context
import app.quality.PerformanceTier

/**
 * Holds the context and country tier, with the default [NativeAdsConfig].
 */
class CountryDelayConfig(
    val context: Context,
    val countryTier: PerformanceTier
) {

    /**
     * One shared default instance for every holder; both lists start empty.
     */
    companion object {
        val DEFAULT_CONFIG = NativeAdsConfig(0, emptyList(), emptyList(), 60L, 30L)
    }
}
