/*
 * Loads an ad and screen configuration profile in two waves of concurrent coroutines and writes
 * each result onto the shared AdConfigProvider. The second wave needs the remote config, place
 * filter and load settings from the first wave, so it starts only after those are awaited. Results
 * are assigned to profile one field at a time, and a ProfileLoadedEvent follows when notify is
 * set.
 */
package app.remoteconfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * profile is passed to every load call and also written here; notify and refreshing only control
 * the completion event.
 */
class ProfileLoader(
    private val profile: AdConfigProvider,
    private val notify: Boolean,
    private val refreshing: Boolean
) {

    /**
     * If any deferred throws, its await rethrows, so fields written earlier stay updated and the
     * later ones are left as they were.
     */
    suspend fun load(coroutineScope: CoroutineScope) {

        val dispatcher = Dispatchers.IO

        // 🔹 Step 0: load the base data every other config depends on
        val remoteConfigDeferred = coroutineScope.async(dispatcher) {
            loadRemoteConfig(profile)
        }

        val placeFilterDeferred = coroutineScope.async(dispatcher) {
            loadAdPlaceFilter(profile)
        }

        val loadSettingsDeferred = coroutineScope.async(dispatcher) {
            loadAdLoadSettings(profile)
        }

        val adPlacesDeferred = coroutineScope.async(dispatcher) {
            loadAdPlaces(profile)
        }

        // These three must be awaited before Step 1 because the dependent loads take them as
        // arguments; the four Step 0 loads still overlap since all were started above.
        val remoteConfig = remoteConfigDeferred.await()
        val placeFilter = placeFilterDeferred.await()
        val loadSettings = loadSettingsDeferred.await()

        // Assigned before Step 1 launches, so profile.adPlaces already holds the new value while
        // the dependent loads run.
        profile.adPlaces = adPlacesDeferred.await()

        // 🔹 Step 1: start the dependent loads in parallel
        val rawConfigDeferred = coroutineScope.async(dispatcher) {
            loadAppRawConfig(profile, remoteConfig)
        }

        // With no dispatcher argument this runs in the caller scope's own context rather than on
        // Dispatchers.IO.
        val iapConfigDeferred = coroutineScope.async {
            loadIapConfig(profile, remoteConfig)
        }

        val bannerConfigDeferred = coroutineScope.async(dispatcher) {
            loadBannerAdsConfig(profile, remoteConfig)
        }

        val nativeConfigDeferred = coroutineScope.async(dispatcher) {
            loadNativeAdsConfig(profile, remoteConfig)
        }

        val appOpenConfigDeferred = coroutineScope.async(dispatcher) {
            loadAppOpenAdsConfig(profile, remoteConfig)
        }

        val interstitialConfigDeferred = coroutineScope.async(dispatcher) {
            loadInterstitialAdsConfig(profile, remoteConfig)
        }

        val rewardedInterstitialConfigDeferred = coroutineScope.async(dispatcher) {
            loadRewardedInterstitialAdsConfig(profile, remoteConfig)
        }

        val rewardedConfigDeferred = coroutineScope.async(dispatcher) {
            loadRewardedAdsConfig(profile, remoteConfig)
        }

        val splashScreenConfigDeferred = coroutineScope.async(dispatcher) {
            loadSplashScreenConfig(profile, remoteConfig)
        }

        val languageScreenConfigDeferred = coroutineScope.async(dispatcher) {
            loadLanguageScreenConfig(profile, remoteConfig)
        }

        val introductionScreenConfigDeferred = coroutineScope.async(dispatcher) {
            loadIntroductionScreenConfig(profile, remoteConfig)
        }

        val scheduleDailyConfigDeferred = coroutineScope.async(dispatcher) {
            loadScheduleDailyConfig(profile, remoteConfig)
        }

        val rateConfigDeferred = coroutineScope.async(dispatcher) {
            loadRateConfig(profile, remoteConfig)
        }

        // The four ad-place loads are the only ones that also need the place filter and load
        // settings.
        val appOpenAdPlacesDeferred = coroutineScope.async(dispatcher) {
            loadAppOpenAdPlaces(profile, remoteConfig, placeFilter, loadSettings)
        }

        val bannerAdPlacesDeferred = coroutineScope.async(dispatcher) {
            loadBannerAdPlaces(profile, remoteConfig, placeFilter, loadSettings)
        }

        val nativeAdPlacesDeferred = coroutineScope.async(dispatcher) {
            loadNativeAdPlaces(profile, remoteConfig, placeFilter, loadSettings)
        }

        val fullscreenAdPlacesDeferred = coroutineScope.async(dispatcher) {
            loadFullscreenAdPlaces(profile, remoteConfig, placeFilter, loadSettings)
        }

        // 🔹 Step 2: assign results in order

        profile.appRawConfig = rawConfigDeferred.await()

        // All seventeen loads already run concurrently, so awaiting them in sequence adds no time.
        // Fields change one by one, so code reading profile meanwhile can see a mix of old and new
        // values.
        profile.iapConfig = iapConfigDeferred.await()

        profile.bannerAdsConfig = bannerConfigDeferred.await()
        profile.nativeAdsConfig = nativeConfigDeferred.await()
        profile.appOpenAdsConfig = appOpenConfigDeferred.await()
        profile.interstitialAdsConfig = interstitialConfigDeferred.await()
        profile.rewardedInterstitialAdsConfig = rewardedInterstitialConfigDeferred.await()
        profile.rewardedAdsConfig = rewardedConfigDeferred.await()

        profile.splashScreenConfig = splashScreenConfigDeferred.await()
        profile.languageScreenConfig = languageScreenConfigDeferred.await()
        profile.introductionScreenConfig = introductionScreenConfigDeferred.await()
        profile.scheduleDailyConfig = scheduleDailyConfigDeferred.await()
        profile.rateConfig = rateConfigDeferred.await()

        profile.adPlacesAppOpenCache = appOpenAdPlacesDeferred.await()
        profile.adPlacesBannerCache = bannerAdPlacesDeferred.await()
        profile.adPlacesNativeCache = nativeAdPlacesDeferred.await()
        profile.adPlacesFullscreenCache = fullscreenAdPlacesDeferred.await()

        // 🔹 Step 3: announce that loading finished
        if (notify) {
            // Runs only after every field is assigned, so listeners see the fully updated profile;
            // refreshing is passed through unchanged.
            profile.events.emit(ProfileLoadedEvent(refreshing))
        }
    }
}
