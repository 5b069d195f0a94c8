/*
 * Holds ad load timings in milliseconds, first-open and normal ad types, and a preload switch.
 */
package ads.config

import app.state.AdType

internal class AdLoadConfig(
    val firstOpenTimeoutMs: Long,
    val adTimeoutMs: Long,
    val adRetryDelayMs: Long,
    val adTypeFirstOpen: AdType,
    val adType: AdType,
    val minIntervalMs: Long,
    val maxIntervalMs: Long,
    val preloadEnabled: Boolean,
)
