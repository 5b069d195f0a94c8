/*
 * Pairs a context and a tier with one shared interstitial default, which is created once with the
 * class.
 */
package app.country.config

import adconfig.InterstitialAdsConfig
import android.content.Context
import app.quality.PerformanceTier

/**
 * Holds the context and country tier, with the default [InterstitialAdsConfig].
 */
class CountryPollConfig(
    val context: Context,
    val countryTier: PerformanceTier
) {

    companion object {
        /**
         * The arguments are positional, so reordering same-typed parameters of
         * InterstitialAdsConfig would move these values into other fields.
         */
        val DEFAULT_CONFIG = InterstitialAdsConfig(
            false,
            10,
            600L,
            37L,
            10L,
            0,
            emptyList(),
            emptyList(),
            60L,
            30L,
        )
    }
}
