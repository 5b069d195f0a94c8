package adconfig

/**
 * Native ad settings. The default lives in CountryDelayConfig.DEFAULT_CONFIG. Delay lists are in
 * seconds; retryDelaysAlt applies when the retry would use the same ad unit again.
 */
data class NativeAdsConfig(
    @JvmField val maxRetry: Int,
    @JvmField val retryDelays: List<Long>,
    @JvmField val retryDelaysAlt: List<Long>,
    @JvmField val loadTimeoutSeconds: Long,
    @JvmField val showTimeoutSeconds: Long,
)
