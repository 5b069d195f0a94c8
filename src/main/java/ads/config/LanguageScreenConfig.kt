/*
 * Plain holder of the language screen's remote settings, with defaults: a text confirm button,
 * flag and check icons shown, a 5,000 ms ad load timeout and no banner or button delay. The
 * getters at the end store nothing and only expose existing fields under the second screen's
 * names.
 */
package ads.config

/**
 * Language screen settings. Colours are ARGB ints; null keeps the layout's own colour.
 */
data class LanguageScreenConfig(
    @JvmField val itemStyle: LanguageData = LanguageData.Filled,
    @JvmField val showFlagIcon: Boolean = true,
    @JvmField val showCheckIcon: Boolean = true,
    @JvmField val isEnhanceScreen: Boolean = false,
    @JvmField val singleLanguageScreen: Boolean = false,
    @JvmField val buttonConfig: SelectionState = SelectionState.TextButton,
    @JvmField val buttonBackgroundColor: Int? = null,
    @JvmField val buttonContentColor: Int? = null,
    @JvmField val buttonShadowEnabled: Boolean = true,
    @JvmField val hideButtonUntilSelected: Boolean = false,
    @JvmField val reloadOnResume: Boolean = false,
    @JvmField val defaultLoadAdsTimeoutMillis: Long = 5_000L,
    @JvmField val bannerDelaySeconds: Int = 0,
    @JvmField val buttonDelaySeconds: Int = 0,
    // On a pick: show the banner area after bannerDelaySeconds; never show language_2_bottom.
    @JvmField val launchOnStart: Boolean = false,
    @JvmField val adsHidden: Boolean = false,
) {
    // Names the second language screen uses for the same settings.
    val state: SelectionState get() = buttonConfig
    /**
     * Passes the nullable ARGB colour through unchanged, so null still means the layout's own
     * colour.
     */
    val backgroundTintColor: Int? get() = buttonBackgroundColor
    val iconTintColor: Int? get() = buttonContentColor
    val shouldAdjustLayout: Boolean get() = buttonShadowEnabled
}
