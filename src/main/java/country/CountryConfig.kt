/*
 * Holds a context and performance tier, and shares default rate settings through the companion.
 */
package country

import android.content.Context
import app.quality.PerformanceTier
import rate.RateConfig

class CountryConfig(val context: Context?, val countryTier: PerformanceTier) {

    companion object {
        val DEFAULT_RATES = RateConfig(true, 0, 20, 30, 1, 1)
    }

}
