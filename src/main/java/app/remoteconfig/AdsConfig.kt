/*
 * Holds one remote ads switch; isConfAdsEnabled and isEnabled both read enabled, so they always
 * agree.
 */
package app.remoteconfig

/** Master switch for the ads that screens show from remote config. */
data class AdsConfig(@JvmField val enabled: Boolean = true) {
    // Names other screens use for the same switch.
    val isConfAdsEnabled: Boolean get() = enabled
    val isEnabled: Boolean get() = enabled
}
