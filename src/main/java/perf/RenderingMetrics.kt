package perf

/**
 * Counts are frames; slowFrames includes frozenFrames, and foregroundTimeMs is null when no start
 * time was recorded.
 */
internal data class RenderingMetrics(
    val totalFrames: Long,
    val slowFrames: Long,
    val frozenFrames: Long,
    val totalFreezeTimeMs: Long,
    val foregroundTimeMs: Long?,
)
