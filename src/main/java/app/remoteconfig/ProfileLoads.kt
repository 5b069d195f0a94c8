/*
 * Wraps each config load as a top-level function that takes the provider and returns one section.
 * Step 0 reads the region tier, the ad place names and two raw JSON objects straight from the
 * remote config store. Every section load after it forwards to the AdConfigProvider method of the
 * same name with that tier, so step 0 has to finish first. The four ad place loaders return the
 * raw object entries of their JSON arrays. A key that is blank, unparsable or not an array gives
 * an empty list.
 */
package app.remoteconfig

import adconfig.AdLoadSettings
import adconfig.BannerAdsConfig
import adconfig.InterstitialAdsConfig
import adconfig.NativeAdsConfig
import adconfig.RewardedAdsConfig
import adconfig.RewardedInterstitialAdsConfig
import ads.config.IntroductionScreenConfig
import ads.config.LanguageScreenConfig
import ads.config.SplashScreenConfig
import app.analytics.session.AdConfigKeys
import app.quality.PerformanceTier
import iap.ConfigIap
import rate.RateConfig

// The loads ProfileLoader runs. Step 0 works out the region tier and the ad place inputs; every
// later config load takes that tier.

/** Step 0: the region tier every later load is resolved for. */
fun loadRemoteConfig(profile: AdConfigProvider): PerformanceTier = profile.getRegionTier()

/** Step 0: the ad place names under AdConfigKeys.StringListKey. */
fun loadAdPlaces(profile: AdConfigProvider): List<*> = profile.remoteConfigService.loadEvents()

/**
 * Step 0: the native UI defaults that the ad place mapping applies, as their JSON fields (empty
 * without a value). Turning them into the ads layer's filter is not done here.
 */
fun loadAdPlaceFilter(profile: AdConfigProvider): Map<String, Any?> =
    ConfigSection.readObject(profile.remoteConfigService, AdConfigKeys.NativeUiDefault) ?: emptyMap()

/** Step 0: the ad unit settings that the ad place mapping picks units from, as their JSON fields. */
fun loadAdLoadSettings(profile: AdConfigProvider): Map<String, Any?> =
    ConfigSection.readObject(profile.remoteConfigService, AdConfigKeys.AdUnits) ?: emptyMap()

/**
 * Like each section loader after it, this adds nothing beyond the call: the result and any
 * defaults come from the provider, for whatever tier step 0 returned.
 */
fun loadAppRawConfig(profile: AdConfigProvider, tier: PerformanceTier): AppRawConfig = profile.loadAppRawConfig(tier)

fun loadIapConfig(profile: AdConfigProvider, tier: PerformanceTier): ConfigIap = profile.loadIapConfig(tier)

fun loadBannerAdsConfig(profile: AdConfigProvider, tier: PerformanceTier): BannerAdsConfig =
    profile.loadBannerAdsConfig(tier)

fun loadNativeAdsConfig(profile: AdConfigProvider, tier: PerformanceTier): NativeAdsConfig =
    profile.loadNativeAdsConfig(tier)

fun loadAppOpenAdsConfig(profile: AdConfigProvider, tier: PerformanceTier): AdLoadSettings =
    profile.loadAppOpenAdsConfig(tier)

fun loadInterstitialAdsConfig(profile: AdConfigProvider, tier: PerformanceTier): InterstitialAdsConfig =
    profile.loadInterstitialAdsConfig(tier)

fun loadRewardedInterstitialAdsConfig(profile: AdConfigProvider, tier: PerformanceTier): RewardedInterstitialAdsConfig =
    profile.loadRewardedInterstitialAdsConfig(tier)

fun loadRewardedAdsConfig(profile: AdConfigProvider, tier: PerformanceTier): RewardedAdsConfig =
    profile.loadRewardedAdsConfig(tier)

fun loadSplashScreenConfig(profile: AdConfigProvider, tier: PerformanceTier): SplashScreenConfig =
    profile.loadSplashScreenConfig(tier)

fun loadLanguageScreenConfig(profile: AdConfigProvider, tier: PerformanceTier): LanguageScreenConfig =
    profile.loadLanguageScreenConfig(tier)

fun loadIntroductionScreenConfig(profile: AdConfigProvider, tier: PerformanceTier): IntroductionScreenConfig =
    profile.loadIntroductionScreenConfig(tier)

fun loadScheduleDailyConfig(profile: AdConfigProvider, tier: PerformanceTier): ScheduleDailyConfig =
    profile.loadScheduleDailyConfig(tier)

/**
 * This gives a plain RateConfig. The repository exposes the rating settings as a StateFlow of
 * RateConfig instead.
 */
fun loadRateConfig(profile: AdConfigProvider, tier: PerformanceTier): RateConfig = profile.loadRateConfig(tier)

// The four ad place lists, as the JSON objects under their keys (empty without a value). Mapping
// them to the ads layer's ad places, with the tier, filter and settings, is not done here.

@Suppress("UNUSED_PARAMETER")
fun loadAppOpenAdPlaces(
    profile: AdConfigProvider,
    tier: PerformanceTier,
    filter: Map<String, Any?>,
    settings: Map<String, Any?>,
): List<Map<String, Any?>> = ConfigSection.readObjectList(profile.remoteConfigService, AdConfigKeys.VariantA)

/**
 * This has the same shape as the app open loader but reads VariantB. The key is the only
 * difference between the four, so the key alone ties a list to banner ads. Tier, filter and
 * settings are not read.
 */
@Suppress("UNUSED_PARAMETER")
fun loadBannerAdPlaces(
    profile: AdConfigProvider,
    tier: PerformanceTier,
    filter: Map<String, Any?>,
    settings: Map<String, Any?>,
): List<Map<String, Any?>> = ConfigSection.readObjectList(profile.remoteConfigService, AdConfigKeys.VariantB)

/**
 * Reads VariantC for native places. An array entry that is not a JSON object, such as a bare
 * string, is dropped and does not fail the list.
 */
@Suppress("UNUSED_PARAMETER")
fun loadNativeAdPlaces(
    profile: AdConfigProvider,
    tier: PerformanceTier,
    filter: Map<String, Any?>,
    settings: Map<String, Any?>,
): List<Map<String, Any?>> = ConfigSection.readObjectList(profile.remoteConfigService, AdConfigKeys.VariantC)

/**
 * Reads VariantD. A blank or bad value gives an empty list, never null, so callers need no null
 * check.
 */
@Suppress("UNUSED_PARAMETER")
fun loadFullscreenAdPlaces(
    profile: AdConfigProvider,
    tier: PerformanceTier,
    filter: Map<String, Any?>,
    settings: Map<String, Any?>,
): List<Map<String, Any?>> = ConfigSection.readObjectList(profile.remoteConfigService, AdConfigKeys.VariantD)
