/*
 * Maps remote-config names onto a native ad's layout and look, and holds one native ad place built
 * from a common AdPlace. Both enums compare names case-insensitively and fall back to a default
 * instead of failing on an unknown value. NativeAdPlace pairs a slot name with a layout so that
 * isSameSlot can tell which places may share a loaded ad. Every styling field is a val fixed at
 * null, and layoutMargin and margin both read contentMargin.
 */
package app.state

enum class NativeLayout(val remoteName: String) {
    Default("default"),
    VerticalFullScreen("vertical_full_screen");

    companion object {
        /**
         * Only the incoming value is lower-cased before it is compared with remoteName, so
         * "Vertical_Full_Screen" matches VerticalFullScreen. A null, blank or unknown value gives
         * Default.
         */
        fun fromRemote(value: String?): NativeLayout =
            entries.firstOrNull { it.remoteName == value?.lowercase() } ?: Default
    }
}

/** The look of a native place: its size and where the call to action, the media and the icon sit. */
enum class NativeAdType(val remoteName: String) {
    SmallPlain("small"),
    SmallIconLeft("small_icon_left"),
    SmallIconRight("small_icon_right"),
    SmallCtaTop("small_cta_top"),
    SmallCtaRight("small_cta_right"),
    MediumPlain("medium"),
    MediumCtaMiddle("medium_cta_middle"),
    MediumCtaTop("medium_cta_top"),
    MediumCtaRight("medium_cta_right"),
    MediumCtaRightTop("medium_cta_right_top"),
    MediumMediaTop("medium_media_top"),
    MediumMediaBottom("medium_media_bottom"),
    MediumMediaRight("medium_media_right"),
    MediumMediaLeft("medium_media_left"),
    FullPlain("full"),
    FullCtaTop("full_cta_top"),
    FullCtaRight("full_cta_right"),
    FullCtaRightTop("full_cta_right_top");

    companion object {
        /**
         * Uses the same parsing as NativeLayout: "SMALL_CTA_TOP" gives SmallCtaTop, while null or
         * an unknown name gives MediumPlain.
         */
        fun fromRemote(value: String?): NativeAdType =
            entries.firstOrNull { it.remoteName == value?.lowercase() } ?: MediumPlain
    }
}

/**
 * A native place. Places of one slot and layout may lend each other a loaded ad. The styling
 * values (pixels, ARGB colors) are the remote look of the ad view; none is read from remote config
 * here, so each stays null and the view keeps its own look.
 */
class NativeAdPlace(
    common: AdPlace,
    val layout: NativeLayout,
    val slot: String,
    val type: NativeAdType,
) : AdPlace(common) {
    /**
     * None of these has a constructor parameter or a setter, so every NativeAdPlace carries null
     * for each of them.
     */
    val marginStart: Int? = null
    val marginEnd: Int? = null
    val marginTop: Int? = null
    val marginBottom: Int? = null
    val backgroundColor: Int? = null
    val elevation: Int? = null
    val cornerTopLeft: Int? = null
    val cornerTopRight: Int? = null
    val cornerBottomRight: Int? = null
    val cornerBottomLeft: Int? = null
    val cornerTopBottom: Int? = null
    val strokeWidth: Int? = null
    val strokeColor: Int? = null
    val iconSize: Int? = null
    val iconCornerSize: Int? = null
    val contentMargin: Int? = null
    val mediaBackgroundColor: Int? = null
    val mediaMarginStart: Int? = null
    val mediaMarginEnd: Int? = null
    val mediaMarginTop: Int? = null
    val mediaMarginBottom: Int? = null
    val mediaTextStart: Int? = null
    val mediaTextEnd: Int? = null
    val mediaCornerTopLeft: Int? = null
    val mediaCornerTopRight: Int? = null
    val mediaCornerBottomRight: Int? = null
    val mediaCornerBottomLeft: Int? = null
    val mediaCornerTopBottom: Int? = null
    val ctaBackgroundColor: Int? = null
    val ctaTextColor: Int? = null
    val ctaMinHeight: Int? = null
    val ctaTextSize: Int? = null
    val ctaCornerRadius: Int? = null
    val ctaStrokeWidth: Int? = null
    val ctaStrokeColor: Int? = null
    val primaryTextSize: Int? = null
    val primaryTextColor: Int? = null
    val bodyTextSize: Int? = null
    val bodyTextColor: Int? = null
    val adBadgeBackgroundColor: Int? = null
    val adBadgeMarginStart: Int? = null
    val adBadgeMarginEnd: Int? = null
    val adBadgeMarginTop: Int? = null
    val adBadgeMarginBottom: Int? = null
    val adBadgeTextStart: Int? = null
    val adBadgeTextEnd: Int? = null
    val adBadgeCornerTopRight: Int? = null
    val adBadgeCornerBottomRight: Int? = null
    val adBadgeCornerBottomLeft: Int? = null
    val adBadgeCornerTopBottom: Int? = null
    val adBadgeTextColor: Int? = null
    val adBadgeTextSize: Int? = null
    /**
     * Being a nullable Boolean, it keeps "not set" apart from an explicit false.
     */
    val ctaAllCaps: Boolean? = null

    /** The content block's margin beside the icon, read under these names as well. */
    val layoutMargin: Int? get() = contentMargin
    val margin: Int? get() = contentMargin

    /**
     * Both the slot string and the layout must match, and the other place must also be native. For
     * example, two places with slot "home" and layouts Default and VerticalFullScreen do not
     * match, and a non-native AdPlace never matches.
     */
    fun isSameSlot(other: AdPlace): Boolean = other is NativeAdPlace && other.slot == slot && other.layout == layout
}
