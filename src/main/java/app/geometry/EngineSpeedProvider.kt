package app.geometry

class EngineSpeedProvider : app.geometry.SpeedProvider {
    /**
     * Example: a configured factor of 5 gives a speed factor of 0.5.
     */
    override fun speedFactor(engine: app.geometry.ContentLayoutHolder, fast: Boolean): Float {
        // The configured factors are scaled down to a tenth
        return when (fast) {
            true -> engine.speedConfig.fastSpeedFactor * 0.1f
            false -> engine.speedConfig.slowSpeedFactor * 0.1f
        }
    }
}
