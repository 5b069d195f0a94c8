/*
 * Stores the UMP consent information on the manager, then builds an AdsDebugConfig from the
 * EuConsent remote config entry. The manager's remote config repository is cast to
 * AdConfigProvider, so it must be one or the call throws. Null entries in the test device list are
 * dropped, and a missing list or flag becomes an empty list or false.
 */
package app.admob

import app.ads.config.AdsDebugConfig
import app.analytics.session.AdConfigKeys
import app.remoteconfig.AdConfigProvider
import com.google.android.ump.UserMessagingPlatform
import com.elnetra.base.config.remote.model.euconsent.ConfigEuConsentModel

class FetchConfigTask(private val manager: AdmobManager) {
    suspend fun run(): AdsDebugConfig {
        this@FetchConfigTask.manager.consentInformation =
            UserMessagingPlatform.getConsentInformation(this@FetchConfigTask.manager.context)
        val remoteConfigProvider =
            (this@FetchConfigTask.manager.remoteConfigRepository as AdConfigProvider).configProvider
        // Without an EuConsent config there are no test devices and debugging is off.
        return remoteConfigProvider.getConfig<ConfigEuConsentModel>(AdConfigKeys.EuConsent)?.let {
            AdsDebugConfig(
                debugListTestDeviceHashedId = it.debugListTestDeviceHashedId?.mapNotNull { i -> i } ?: emptyList(),
                debugEnabled = it.debugIsEEA ?: false,
            )
        } ?: AdsDebugConfig(emptyList(), false)
    }
}
