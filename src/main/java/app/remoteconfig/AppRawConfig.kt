package app.remoteconfig

/**
 * App-wide settings. enabled backs the edge-to-edge setting. With releaseAdsOnStop, screens drop
 * their ads when stopped and watch ad state only while started. reopenTimeout is in the units of
 * AnalyticsLogger.now; with reopenTimeoutEnabled, a return from the background after longer than
 * that shows no reopen ad. data is the JSON text the settings were read from, empty when remote
 * config has none.
 */
data class AppRawConfig(
    @JvmField val enabled: Boolean = true,
    @JvmField val releaseAdsOnStop: Boolean = false,
    @JvmField val reopenTimeoutEnabled: Boolean = false,
    @JvmField val reopenTimeout: Long = 0L,
    @JvmField val data: String = "",
    // When set, the scan preview removes the watermark for free users too.
    @JvmField val freeRemoveWatermark: Boolean = false,
) {
    // Name the bottom sheets use for releaseAdsOnStop.
    val adsEnabled: Boolean get() = releaseAdsOnStop
}
