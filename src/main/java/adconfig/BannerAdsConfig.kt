package adconfig

/**
 * Banner ad settings. The default lives in CountryTimeoutConfig.DEFAULT_CONFIG. Delay lists are in
 * seconds; retryDelaysAlt applies when the retry would use the same ad unit again.
 */
data class BannerAdsConfig(
    @JvmField val maxRetry: Int,
    @JvmField val loadTimeoutSeconds: Long,
    @JvmField val showTimeoutSeconds: Long,
    @JvmField val refreshIntervalSeconds: Long,
    @JvmField val retryDelays: List<Long>,
    @JvmField val retryDelaysAlt: List<Long>,
)
