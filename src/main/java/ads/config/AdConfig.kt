/*
 * Holds ad settings: on/off switches, a frequency, v2 and v3 page position lists, and a first-open
 * limit.
 */
package ads.config

internal class AdConfig(
    val enabled: Boolean,
    val frequency: Int,
    val fullPageEnabled: Boolean,
    val v2AdPagePositions: List<Int>,
    val v2AdFullPagePositions: List<Int>,
    val v3AdPagePositions: List<Int>,
    val v3AdFullPagePositions: List<Int>,
    val showAdsOnFirstOpen: Boolean,
    val firstOpenLimit: Int,
    val backupEnabled: Boolean
)
