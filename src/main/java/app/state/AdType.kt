/*
 * Each format carries the name used in remote config, which toString returns.
 */
package app.state

/** The format of an ad place. */
sealed class AdType(private val remoteName: String) {
    object None : AdType("none")
    object Banner : AdType("banner")
    object Native : AdType("native")
    object Interstitial : AdType("interstitial")
    object RewardedInterstitial : AdType("rewarded_interstitial")
    object Rewarded : AdType("rewarded")
    object AppOpen : AdType("app_open")

    override fun toString(): String = remoteName

    /**
     * fromRemote matches only the three full-screen formats after lowercasing, so "banner",
     * "app_open" and null all give None.
     */
    companion object {
        /** The full-screen format named in remote config; an unknown name gives [None]. */
        fun fromRemote(value: String?): AdType =
            listOf(Interstitial, RewardedInterstitial, Rewarded).firstOrNull { it.remoteName == value?.lowercase() } ?: None
    }
}
