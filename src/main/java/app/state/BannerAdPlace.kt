/*
 * BannerAdSize maps the remote size name to a size kind; BannerAdPlace adds the banner settings to
 * the common place fields.
 */
package app.state

enum class BannerAdSize(val remoteName: String) {
    AnchoredBannerSize("anchored"),
    CollapsibleBannerSize("collapsible"),
    AdaptiveBannerSize("adaptive"),
    InlineBannerSize("inline");

    companion object {
        /**
         * Lowercases before matching, so "Collapsible" gives CollapsibleBannerSize; null or an
         * unknown name such as "large" gives AnchoredBannerSize.
         */
        fun fromRemote(value: String?): BannerAdSize =
            entries.firstOrNull { it.remoteName == value?.lowercase() } ?: AnchoredBannerSize
    }
}

/**
 * A banner place. collapsible is the position sent with collapsible requests ("top" or "bottom"),
 * null for a plain banner; collapsibleAllowed adds a fresh request id to each of them. The insets
 * are subtracted from the screen width for adaptive sizes.
 */
class BannerAdPlace(
    common: AdPlace,
    val collapsible: String?,
    val collapsibleAllowed: Boolean,
    val size: BannerAdSize,
    val maxHeight: Int,
    val leftInset: Int?,
    val rightInset: Int?,
    /** Wait before a loaded banner is first handed to the screen. */
    val delayMillis: Long,
) : AdPlace(common) {
    /** The banner's margins in its container (pixels); null keeps the container's default. */
    val marginStart: Int? = null
    val marginEnd: Int? = null
    val topMargin: Int? = null
    val bottomMargin: Int? = null
}
