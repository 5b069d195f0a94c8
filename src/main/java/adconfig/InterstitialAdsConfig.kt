package adconfig

/**
 * Interstitial settings. The default lives in CountryPollConfig.DEFAULT_CONFIG. sessionLimit caps
 * the shows per session and delaySeconds is the cooldown after a show. Delay lists are in seconds;
 * retryDelaysSameUnit applies when the retry would use the same ad unit again.
 */
data class InterstitialAdsConfig(
    @JvmField val autoShow: Boolean,
    @JvmField val sessionLimit: Int,
    @JvmField val sessionDurationSeconds: Long,
    @JvmField val delaySeconds: Long,
    @JvmField val firstDelaySeconds: Long,
    @JvmField val retryCount: Int,
    @JvmField val retryDelays: List<Long>,
    @JvmField val retryDelaysSameUnit: List<Long>,
    @JvmField val loadTimeoutSeconds: Long,
    @JvmField val showTimeoutSeconds: Long,
)
