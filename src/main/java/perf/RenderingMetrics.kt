package perf

/** Frame counts of one foreground stretch of an activity; times in milliseconds. */
data class RenderingMetrics(
    val totalFrames: Long,
    val slowFrames: Long,
    val frozenFrames: Long,
    val totalFreezeTimeMs: Long,
    val foregroundTimeMs: Long?,
)
