/*
 * Maps an ad type to the one ad unit set for it, and each slot is null unless it is supplied. Only
 * rewarded ads also look at the native ad type, which picks the primary or the fallback unit.
 */
package app.ads

import app.adunit.AdUnit
import app.state.AdType
import app.state.NativeAdType

class AdSlotSelector(
    val bannerSlot: AdUnit? = null,
    val rewardedSlot: AdUnit? = null,
    val rewardedFallbackSlot: AdUnit? = null,
    val nativeSlot: AdUnit? = null,
    val interstitialSlot: AdUnit? = null,
    val appOpenSlot: AdUnit? = null,
    val splashSlot: AdUnit? = null,
) {
    fun selectSlot(adType: AdType, nativeAdType: NativeAdType): AdUnit? {
        return when (adType) {
            AdType.Native -> nativeSlot
            // Rewarded ads use the primary slot only when the native ad type says so
            AdType.Rewarded -> if (nativeAdType.isPrimary()) rewardedSlot else rewardedFallbackSlot
            AdType.Banner -> bannerSlot
            AdType.Interstitial -> interstitialSlot
            AdType.Splash -> splashSlot
            AdType.AppOpen -> appOpenSlot
            // Callers get null here, and also for any type whose slot was never set.
            AdType.None -> null
        }
    }
}
