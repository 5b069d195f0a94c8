package app.country.config

import adconfig.RewardedAdsConfig
import android.content.Context
import app.quality.PerformanceTier

/**
 * Holds the context and country tier, with the default [RewardedAdsConfig].
 */
class CountryBudgetConfig(
    val context: Context,
    val countryTier: PerformanceTier
) {

    /**
     * One shared default instance for every holder; flag off, both lists empty.
     */
    companion object {
        val DEFAULT_CONFIG = RewardedAdsConfig(false, 0, emptyList(), emptyList(), 60L, 30L)
    }
}
