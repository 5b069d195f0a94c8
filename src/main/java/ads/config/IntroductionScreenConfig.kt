package ads.config

/**
 * Intro screen settings. version picks the intro variant (2 and 3 are IntroV2 and IntroV3, any
 * other value the first intro). The index lists are 1-based intro pages: bottom lists carry a
 * native ad on that page, full lists get a full-screen native page in front of it.
 */
data class IntroductionScreenConfig(
    @JvmField val enabled: Boolean = true,
    @JvmField val version: Int = 1,
    @JvmField val v2BottomAdIndexes: List<Int> = emptyList(),
    @JvmField val v2FullAdIndexes: List<Int> = emptyList(),
    @JvmField val v3BottomAdIndexes: List<Int> = emptyList(),
    @JvmField val v3FullAdIndexes: List<Int> = emptyList(),
    @JvmField val isEnableMrec: Boolean = false,
    @JvmField val bannerOnLastPageOnly: Boolean = false,
    @JvmField val fullAdActionEnabled: Boolean = false,
    @JvmField val autoMoveToNextPageAfterClickAds: Boolean = false,
    @JvmField val delaySeconds: Int = 3,
)
