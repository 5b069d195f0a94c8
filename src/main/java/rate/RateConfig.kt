package rate

/**
 * Rating prompt settings. The default lives in CountryConfig.DEFAULT_RATES.
 */
data class RateConfig(
    @JvmField val enabled: Boolean,
    @JvmField val firstShowSession: Int,
    @JvmField val sessionInterval: Int,
    @JvmField val dayInterval: Int,
    @JvmField val maxShowsPerSession: Int,
    @JvmField val minActionsBeforeShow: Int,
)
