package app.country.config

import adconfig.RewardedInterstitialAdsConfig
import android.content.Context
import app.quality.PerformanceTier

/**
 * Holds the context and country tier, with the default [RewardedInterstitialAdsConfig].
 */
class CountrySlotConfig(
    val context: Context,
    val countryTier: PerformanceTier
) {

    /**
     * One shared default instance for every holder; flag off, both lists empty.
     */
    companion object {
        val DEFAULT_CONFIG = RewardedInterstitialAdsConfig(false, 0, emptyList(), emptyList(), 60L, 30L)
    }
}
