package app.country.config

import adconfig.AdLoadSettings
import android.content.Context
import app.quality.PerformanceTier

/**
 * Holds the context and country tier, with the default [AdLoadSettings].
 */
class CountryRetryConfig(
    val context: Context,
    val countryTier: PerformanceTier
) {

    /**
     * One shared default instance for every holder; both lists start empty.
     */
    companion object {
        val DEFAULT_CONFIG = AdLoadSettings(0, 1L, 60L, 30L, emptyList(), emptyList())
    }
}
