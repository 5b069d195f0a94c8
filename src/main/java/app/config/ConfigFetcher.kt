/*
 * Declares an injectable class holding the application context and a PerformanceTier, with a
 * private default ConfigIap built from values in AdConfigKeys.
 */
package app.config

import android.content.Context
import app.analytics.session.AdConfigKeys
import app.quality.PerformanceTier
import iap.ConfigIap
import javax.inject.Inject

class ConfigFetcher @Inject constructor(
    private val applicationContext: Context,
    private val countryTier: PerformanceTier,
) {
    companion object {
        private val defaultConfig = AdConfigKeys.run { ConfigIap(true, true, true, true, 3000, "", ADS_ENABLED) }
    }
}
