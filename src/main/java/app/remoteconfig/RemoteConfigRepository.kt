/*
 * Declares what the rest of the app reads from remote config: config objects as properties and
 * getters, the raw store, a flag shared between screens, and a flow of load events. Since events
 * are not replayed, a collector must subscribe before a fetch completes to see that fetch's event.
 */
package app.remoteconfig

import adconfig.InterstitialAdsConfig
import adconfig.RewardedAdsConfig
import ads.config.IntroductionScreenConfig
import ads.config.LanguageScreenConfig
import ads.config.SplashScreenConfig
import android.content.Context
import app.analytics.session.SessionEventStore
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import rate.RateConfig

/**
 * The app's remote config. Every config reads as its default until remote config supplies a
 * value; fetch refreshes them all and then sends a [ProfileLoadedEvent] on [reloadEvent].
 */
interface RemoteConfigRepository {
    val context: Context

    /** The remote config store with its JSON parser; see [getConfig] for typed documents. */
    val remoteConfigService: SessionEventStore

    /** One event per finished load; nothing is replayed to later collectors. */
    val reloadEvent: SharedFlow<ProfileLoadedEvent>

    val adsConfig: AdsConfig

    val splashScreenConfig: SplashScreenConfig

    /** Set while the interstitial after a finished merge is still owed; kept in memory only. */
    var shouldShowSuccessInter: Boolean

    /** Fetches and activates remote config in the background, then reloads every config. */
    fun fetch()

    /**
     * Read these again after a ProfileLoadedEvent to pick up refreshed values. Unlike
     * getRateConfig, they return plain objects, not flows.
     */
    fun getInterstitialAdsConfig(): InterstitialAdsConfig

    fun getRewardedAdsConfig(): RewardedAdsConfig

    fun getLanguageScreenConfig(): LanguageScreenConfig

    fun getIntroductionScreenConfig(): IntroductionScreenConfig

    /** The rating settings; value is the current one. */
    fun getRateConfig(): StateFlow<RateConfig>
}
