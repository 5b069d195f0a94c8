package adconfig

/**
 * App open ad settings. The default lives in CountryRetryConfig.DEFAULT_CONFIG.
 * collapsibleReloadInterval is in the units of AnalyticsLogger.now (seconds); delay lists are in
 * seconds, and retryDelaysSameUnit applies when the retry would use the same ad unit again.
 */
data class AdLoadSettings(
    @JvmField val retryCount: Int,
    @JvmField val collapsibleReloadInterval: Long,
    @JvmField val loadTimeoutSeconds: Long,
    @JvmField val showTimeoutSeconds: Long,
    @JvmField val retryDelays: List<Long>,
    @JvmField val retryDelaysSameUnit: List<Long>,
)
