package adconfig

/**
 * Rewarded interstitial settings. The default lives in CountrySlotConfig.DEFAULT_CONFIG. Delay
 * lists are in seconds; retryDelaysSameUnit applies when the retry would use the same ad unit.
 */
data class RewardedInterstitialAdsConfig(
    @JvmField val autoShow: Boolean,
    @JvmField val retryCount: Int,
    @JvmField val retryDelays: List<Long>,
    @JvmField val retryDelaysSameUnit: List<Long>,
    @JvmField val loadTimeoutSeconds: Long,
    @JvmField val showTimeoutSeconds: Long,
)
