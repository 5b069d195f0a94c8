/*
 * fromRemote lowercases first, so "APP_OPEN" gives AppOpen; "inter" also means Interstitial, and
 * null or unknown text returns default.
 */
package app.state

/** Which full-screen ad the splash screen shows. */
enum class AdKind {
    AppOpen,
    Interstitial;

    companion object {
        /** Maps a remote value ("app_open", "interstitial") to a kind. */
        fun fromRemote(value: String?, default: AdKind): AdKind = when (value?.lowercase()) {
            "app_open" -> AppOpen
            "interstitial", "inter" -> Interstitial
            else -> default
        }
    }
}
