/*
 * Turns the remote config store into typed configs for ads, screens, purchases and rating. Each
 * config sits in a volatile field; a read before the field is set calls its load function, which
 * reads one section for the region tier and device country and fills every field from it or from a
 * default object. fetch runs one fetchAndLoad at a time on a private IO scope: it activates fresh
 * values, sets the ads, country and navigation configs, and hands this provider to ProfileLoader,
 * whose load ends in a ProfileLoadedEvent on events. The loaded flag tells each later pass it is a
 * refresh.
 */
package app.remoteconfig

import adconfig.AdLoadSettings
import adconfig.BannerAdsConfig
import adconfig.InterstitialAdsConfig
import adconfig.NativeAdsConfig
import adconfig.RewardedAdsConfig
import adconfig.RewardedInterstitialAdsConfig
import ads.config.IntroductionScreenConfig
import ads.config.LanguageData
import ads.config.LanguageScreenConfig
import ads.config.SelectionState
import ads.config.SplashScreenConfig
import analytics.AnalyticsManager
import android.content.Context
import android.util.Log
import app.analytics.session.AdConfigKeys
import app.analytics.session.SessionEventStore
import app.country.config.CountryBudgetConfig
import app.country.config.CountryDelayConfig
import app.country.config.CountryPollConfig
import app.country.config.CountryRetryConfig
import app.country.config.CountrySlotConfig
import app.country.config.CountryTimeoutConfig
import app.quality.PerformanceTier
import app.state.AdKind
import com.google.android.gms.tasks.Task
import country.CountryConfig
import iap.ConfigIap
import java.util.Locale
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import rate.RateConfig

/**
 * The remote config repository. Each config is read from its key (see [AdConfigKeys]) with the
 * region tier's and the device country's overrides; a key without a value gives the app's default.
 * Until the first load, reading a config loads it from the store on the spot; [fetch] reloads all
 * of them through [ProfileLoader].
 *
 * JSON field names are the snake_case property names, except the IAP config, which keeps the
 * names of ConfigIapModel, and the country tiers, which keep ConfigCountryTierModel's.
 */
class AdConfigProvider(
    override val context: Context,
    val analytics: AnalyticsManager,
    override val remoteConfigService: SessionEventStore,
) : RemoteConfigRepository {

    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope, so a fetch that throws
     * does not stop later fetches from launching; Dispatchers.IO suits the blocking store reads in
     * the load functions. Nothing here cancels the scope, so it lives as long as this provider.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Read and replaced inside fetch's synchronized block; Volatile lets a thread outside the lock
     * see the newest job as well.
     */
    @Volatile
    private var fetchJob: Job? = null

    /**
     * False until the first fetchAndLoad runs to its end, failed or not; a cancelled pass throws
     * before setting it. fetchAndLoad reads it as its refreshing flag, so the first pass reports
     * false and every later one true.
     */
    @Volatile
    private var loaded = false

    /** ProfileLoader emits here; [reloadEvent] is the read-only view. */
    val events = MutableSharedFlow<ProfileLoadedEvent>()

    /**
     * Read-only view of events for collectors. events has no replay, so a screen that starts
     * collecting after a load has sent its ProfileLoadedEvent never receives that event, and emit
     * waits until the current collectors have taken it.
     */
    override val reloadEvent: SharedFlow<ProfileLoadedEvent> = events.asSharedFlow()

    /** Reads typed documents, e.g. configProvider.getConfig<ConfigEuConsentModel>(key). */
    val configProvider = RemoteConfigReader(remoteConfigService)

    @Volatile
    override var shouldShowSuccessInter = false

    /** Lower-case country of the default locale, as the country overrides are keyed. */
    val countryCode: String
        get() = Locale.getDefault().country.lowercase(Locale.ROOT)

    /**
     * Computed on every read from the store's country lists and the current default locale, so a
     * change to either shows on the next read. JvmName keeps the Java getter from clashing with
     * getRegionTier, which has the same JVM signature.
     */
    @get:JvmName("regionTier")
    val regionTier: PerformanceTier
        get() = getRegionTier()

    // Ad place data, kept as loaded by ProfileLoader (see ProfileLoads.kt).
    @Volatile
    var adPlaces: List<*> = emptyList<String>()

    /**
     * Each of the four place caches is swapped as a whole list; Volatile makes a list assigned on
     * the loading thread visible to readers on other threads.
     */
    @Volatile
    var adPlacesAppOpenCache: List<Map<String, Any?>> = emptyList()

    @Volatile
    var adPlacesBannerCache: List<Map<String, Any?>> = emptyList()

    @Volatile
    var adPlacesNativeCache: List<Map<String, Any?>> = emptyList()

    @Volatile
    var adPlacesFullscreenCache: List<Map<String, Any?>> = emptyList()

    // Each config below is null until loaded; reading it before then loads it from the store.

    @Volatile
    private var adsConfigValue: AdsConfig? = null
    /**
     * Until a value is assigned, every read calls loadAdsConfig and returns its result without
     * keeping it, so each such read parses the store again with the tier of that moment.
     * fetchAndLoad assigns it, and from then on reads return the stored object until the next
     * pass. The other configs below follow the same pattern.
     */
    override var adsConfig: AdsConfig
        get() = adsConfigValue ?: loadAdsConfig(getRegionTier())
        set(value) {
            adsConfigValue = value
        }

    @Volatile
    private var countryConfigValue: CountryAdsConfig? = null
    var countryConfig: CountryAdsConfig
        get() = countryConfigValue ?: loadCountryConfig(getRegionTier())
        set(value) {
            countryConfigValue = value
        }

    @Volatile
    private var navigationConfigValue: NavigationConfig? = null
    /**
     * JvmName renames the Java getter to navigationConfig(), since getNavigationConfig() would
     * collide with the function of that name below; the other renamed getters here avoid the same
     * clash.
     */
    @get:JvmName("navigationConfig")
    var navigationConfig: NavigationConfig
        get() = navigationConfigValue ?: loadNavigationConfig(getRegionTier())
        set(value) {
            navigationConfigValue = value
        }

    @Volatile
    private var appRawConfigValue: AppRawConfig? = null
    @get:JvmName("appRawConfig")
    var appRawConfig: AppRawConfig
        get() = appRawConfigValue ?: loadAppRawConfig(getRegionTier())
        set(value) {
            appRawConfigValue = value
        }

    @Volatile
    private var iapConfigValue: ConfigIap? = null
    @get:JvmName("iapConfig")
    var iapConfig: ConfigIap
        get() = iapConfigValue ?: loadIapConfig(getRegionTier())
        set(value) {
            iapConfigValue = value
        }

    @Volatile
    private var bannerAdsConfigValue: BannerAdsConfig? = null
    var bannerAdsConfig: BannerAdsConfig
        get() = bannerAdsConfigValue ?: loadBannerAdsConfig(getRegionTier())
        set(value) {
            bannerAdsConfigValue = value
        }

    @Volatile
    private var nativeAdsConfigValue: NativeAdsConfig? = null
    var nativeAdsConfig: NativeAdsConfig
        get() = nativeAdsConfigValue ?: loadNativeAdsConfig(getRegionTier())
        set(value) {
            nativeAdsConfigValue = value
        }

    @Volatile
    private var appOpenAdsConfigValue: AdLoadSettings? = null
    @get:JvmName("appOpenAdsConfig")
    var appOpenAdsConfig: AdLoadSettings
        get() = appOpenAdsConfigValue ?: loadAppOpenAdsConfig(getRegionTier())
        set(value) {
            appOpenAdsConfigValue = value
        }

    @Volatile
    private var interstitialAdsConfigValue: InterstitialAdsConfig? = null
    @get:JvmName("interstitialAdsConfig")
    var interstitialAdsConfig: InterstitialAdsConfig
        get() = interstitialAdsConfigValue ?: loadInterstitialAdsConfig(getRegionTier())
        set(value) {
            interstitialAdsConfigValue = value
        }

    @Volatile
    private var rewardedInterstitialAdsConfigValue: RewardedInterstitialAdsConfig? = null
    @get:JvmName("rewardedInterstitialAdsConfig")
    var rewardedInterstitialAdsConfig: RewardedInterstitialAdsConfig
        get() = rewardedInterstitialAdsConfigValue ?: loadRewardedInterstitialAdsConfig(getRegionTier())
        set(value) {
            rewardedInterstitialAdsConfigValue = value
        }

    @Volatile
    private var rewardedAdsConfigValue: RewardedAdsConfig? = null
    @get:JvmName("rewardedAdsConfig")
    var rewardedAdsConfig: RewardedAdsConfig
        get() = rewardedAdsConfigValue ?: loadRewardedAdsConfig(getRegionTier())
        set(value) {
            rewardedAdsConfigValue = value
        }

    @Volatile
    private var splashScreenConfigValue: SplashScreenConfig? = null
    override var splashScreenConfig: SplashScreenConfig
        get() = splashScreenConfigValue ?: loadSplashScreenConfig(getRegionTier())
        set(value) {
            splashScreenConfigValue = value
        }

    @Volatile
    private var languageScreenConfigValue: LanguageScreenConfig? = null
    @get:JvmName("languageScreenConfig")
    var languageScreenConfig: LanguageScreenConfig
        get() = languageScreenConfigValue ?: loadLanguageScreenConfig(getRegionTier())
        set(value) {
            languageScreenConfigValue = value
        }

    @Volatile
    private var introductionScreenConfigValue: IntroductionScreenConfig? = null
    @get:JvmName("introductionScreenConfig")
    var introductionScreenConfig: IntroductionScreenConfig
        get() = introductionScreenConfigValue ?: loadIntroductionScreenConfig(getRegionTier())
        set(value) {
            introductionScreenConfigValue = value
        }

    /** Null until the first load; [getConfigScheduleDaily] reads it as it stands. */
    @Volatile
    var scheduleDailyConfig: ScheduleDailyConfig? = null

    /**
     * Unlike the other configs, the rates start at the default and never load on demand: a read
     * before anything assigns rateConfig returns CountryConfig.DEFAULT_RATES, and this getter
     * never calls loadRateConfig.
     */
    private val rateConfigFlow = MutableStateFlow(CountryConfig.DEFAULT_RATES)
    @get:JvmName("rateConfig")
    var rateConfig: RateConfig
        get() = rateConfigFlow.value
        set(value) {
            rateConfigFlow.value = value
        }

    /**
     * Each of these returns its property, so calling one before the config is set also loads it
     * from the store on the spot.
     */
    override fun getInterstitialAdsConfig(): InterstitialAdsConfig = interstitialAdsConfig

    override fun getRewardedAdsConfig(): RewardedAdsConfig = rewardedAdsConfig

    override fun getLanguageScreenConfig(): LanguageScreenConfig = languageScreenConfig

    override fun getIntroductionScreenConfig(): IntroductionScreenConfig = introductionScreenConfig

    /**
     * Collectors get the current rates at once and then each new value assigned to rateConfig; as
     * with any StateFlow, assigning an equal value sends nothing.
     */
    override fun getRateConfig(): StateFlow<RateConfig> = rateConfigFlow.asStateFlow()

    fun getRewardedInterstitialAdsConfig(): RewardedInterstitialAdsConfig = rewardedInterstitialAdsConfig

    fun getAppOpenAdsConfig(): AdLoadSettings = appOpenAdsConfig

    fun getAppRawConfig(): AppRawConfig = appRawConfig

    fun getIapConfig(): ConfigIap = iapConfig

    fun getNavigationConfig(): NavigationConfig = navigationConfig

    fun getConfigScheduleDaily(): ScheduleDailyConfig? = scheduleDailyConfig

    /**
     * A fetch already running is not started again; its load sends the event. A failed fetch still
     * loads the configs from what the store holds, and a failed load still sends the event, so
     * screens waiting for it go on with what was loaded.
     */
    override fun fetch() {
        // The check and the launch happen under one lock, so two threads calling at once start one
        // job. A job that has finished, failed or been cancelled is no longer active, so the next
        // call starts a fresh pass.
        synchronized(this) {
            if (fetchJob?.isActive == true) return
            fetchJob = scope.launch { fetchAndLoad() }
        }
    }

    private suspend fun fetchAndLoad() {
        try {
            // The task's result is dropped; only the wait matters, because every load below reads
            // whatever values the store has active once the task is over.
            remoteConfigService.store.fetchAndActivate().awaitResult()
        } catch (e: CancellationException) {
            // Placed before the general catch, which would otherwise take it as an Exception: a
            // cancelled pass stops here instead of logging a failure and loading anyway.
            throw e
        } catch (e: Exception) {
            Log.w(TAG, "Remote config fetch failed", e)
        }
        // Read before anything loads, so ProfileLoader and the failure event below get the same
        // flag; e.g. the first pass sees false, the second true.
        val refreshing = loaded
        // One tier for the whole pass, so these three configs are read against the same tier even
        // if the country lists change meanwhile.
        val tier = getRegionTier()
        // Only these three configs are assigned in this function; the other fields keep their
        // values unless ProfileLoader or a caller assigns them.
        adsConfig = loadAdsConfig(tier)
        countryConfig = loadCountryConfig(tier)
        navigationConfig = loadNavigationConfig(tier)
        try {
            // coroutineScope returns only when every coroutine ProfileLoader launches in it has
            // finished, and a failure in any of them cancels the rest and is rethrown here, where
            // the catches below take it.
            coroutineScope { ProfileLoader(this@AdConfigProvider, true, refreshing).load(this) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "Remote config load failed", e)
            events.emit(ProfileLoadedEvent(refreshing))
        }
        // Not reached when the pass is cancelled, so after a cancelled first pass the next one
        // still counts as the first.
        loaded = true
    }

    /**
     * The device country's tier from the "t1" to "t3" country lists; a country in none of them is
     * DefaultTier. PerformanceTier.TierThree has no reachable instance, so "t3" countries get
     * DefaultTier as well.
     */
    fun getRegionTier(): PerformanceTier {
        // Without a readable tier object every device is DefaultTier, and the country is not
        // looked at.
        val lists = ConfigSection.readObject(remoteConfigService, AdConfigKeys.CountryTier)
            ?: return PerformanceTier.DefaultTier.INSTANCE
        val country = countryCode
        // A country is listed when any string entry equals it ignoring case; e.g. with countryCode
        // "us", a t1 list of ["US", "GB"] matches. A value that is not a list, and entries that
        // are not strings, never match.
        fun listed(name: String) =
            (lists[name] as? List<*>)?.any { (it as? String)?.equals(country, ignoreCase = true) == true } == true
        // Order decides overlaps: a country listed under both t1 and t2 gets TierOne.
        return when {
            // A locale with no country gives an empty code, which goes straight to DefaultTier
            // instead of being matched against the lists.
            country.isEmpty() -> PerformanceTier.DefaultTier.INSTANCE
            listed("t1") -> PerformanceTier.TierOne.INSTANCE
            listed("t2") -> PerformanceTier.TierTwo.INSTANCE
            else -> PerformanceTier.DefaultTier.INSTANCE
        }
    }

    /**
     * Every load function reads through this with countryCode as it is at that moment, so the
     * country overrides follow the device locale at read time.
     */
    private fun section(key: AdConfigKeys, tier: PerformanceTier): ConfigSection? =
        ConfigSection.read(remoteConfigService, key, tier, countryCode)

    fun loadAdsConfig(tier: PerformanceTier): AdsConfig {
        val default = AdsConfig()
        // A missing section gives the default object whole; otherwise each key missing from the
        // section falls back to the same default's field, so both cases agree field by field.
        val s = section(AdConfigKeys.Ads, tier) ?: return default
        // Only enabled comes from the section.
        return AdsConfig(s.boolean("enabled", default.enabled))
    }

    fun loadCountryConfig(tier: PerformanceTier): CountryAdsConfig {
        val default = CountryAdsConfig()
        val s = section(AdConfigKeys.CountryBlock, tier) ?: return default
        return CountryAdsConfig(
            s.stringList("blocked_countries", default.blockedCountryCodes()).map { it.lowercase(Locale.ROOT) },
        )
    }

    fun loadNavigationConfig(tier: PerformanceTier): NavigationConfig {
        val default = NavigationConfig()
        val s = section(AdConfigKeys.Navigation, tier) ?: return default
        return NavigationConfig(s.int("mode", default.mode))
    }

    fun loadAppRawConfig(tier: PerformanceTier): AppRawConfig {
        val d = AppRawConfig()
        val s = section(AdConfigKeys.AppRaw, tier) ?: return d
        return AppRawConfig(
            enabled = s.boolean("enabled", d.enabled),
            releaseAdsOnStop = s.boolean("release_ads_on_stop", d.releaseAdsOnStop),
            reopenTimeoutEnabled = s.boolean("reopen_timeout_enabled", d.reopenTimeoutEnabled),
            reopenTimeout = s.long("reopen_timeout", d.reopenTimeout),
            data = s.json,
        )
    }

    fun loadIapConfig(tier: PerformanceTier): ConfigIap {
        val d = DEFAULT_IAP
        // The fallbacks come from DEFAULT_IAP rather than a new ConfigIap, so a missing section
        // returns that shared instance.
        val s = section(AdConfigKeys.Iap, tier) ?: return d
        return ConfigIap(
            isEnable = s.boolean("is_enable", d.isEnable),
            isShowOnStart = s.boolean("is_show_on_start", d.isShowOnStart),
            isShowInFirstOpen = s.boolean("is_show_in_first_open", d.isShowInFirstOpen),
            isShowBeforeRequestPermission = s.boolean("is_show_before_request_permission", d.isShowBeforeRequestPermission),
            timeWaitToShowCloseIcon = s.long("time_delay_to_show_icon_close", d.timeWaitToShowCloseIcon),
            sku = s.string("sku") ?: d.sku,
            skuList = s.stringList("sku_list", d.skuList),
        )
    }

    fun loadBannerAdsConfig(tier: PerformanceTier): BannerAdsConfig {
        // Each ad format takes its defaults from a matching DEFAULT_CONFIG object, shared by every
        // call, not from a new instance.
        val d = CountryTimeoutConfig.DEFAULT_CONFIG
        val s = section(AdConfigKeys.BannerAds, tier) ?: return d
        return BannerAdsConfig(
            maxRetry = s.int("max_retry", d.maxRetry),
            loadTimeoutSeconds = s.long("load_timeout_seconds", d.loadTimeoutSeconds),
            showTimeoutSeconds = s.long("show_timeout_seconds", d.showTimeoutSeconds),
            refreshIntervalSeconds = s.long("refresh_interval_seconds", d.refreshIntervalSeconds),
            retryDelays = s.longList("retry_delays", d.retryDelays),
            retryDelaysAlt = s.longList("retry_delays_alt", d.retryDelaysAlt),
        )
    }

    fun loadNativeAdsConfig(tier: PerformanceTier): NativeAdsConfig {
        val d = CountryDelayConfig.DEFAULT_CONFIG
        val s = section(AdConfigKeys.NativeAds, tier) ?: return d
        return NativeAdsConfig(
            maxRetry = s.int("max_retry", d.maxRetry),
            retryDelays = s.longList("retry_delays", d.retryDelays),
            retryDelaysAlt = s.longList("retry_delays_alt", d.retryDelaysAlt),
            loadTimeoutSeconds = s.long("load_timeout_seconds", d.loadTimeoutSeconds),
            showTimeoutSeconds = s.long("show_timeout_seconds", d.showTimeoutSeconds),
        )
    }

    fun loadAppOpenAdsConfig(tier: PerformanceTier): AdLoadSettings {
        val d = CountryRetryConfig.DEFAULT_CONFIG
        val s = section(AdConfigKeys.AppOpenAds, tier) ?: return d
        return AdLoadSettings(
            retryCount = s.int("retry_count", d.retryCount),
            collapsibleReloadInterval = s.long("collapsible_reload_interval", d.collapsibleReloadInterval),
            loadTimeoutSeconds = s.long("load_timeout_seconds", d.loadTimeoutSeconds),
            showTimeoutSeconds = s.long("show_timeout_seconds", d.showTimeoutSeconds),
            retryDelays = s.longList("retry_delays", d.retryDelays),
            retryDelaysSameUnit = s.longList("retry_delays_same_unit", d.retryDelaysSameUnit),
        )
    }

    fun loadInterstitialAdsConfig(tier: PerformanceTier): InterstitialAdsConfig {
        val d = CountryPollConfig.DEFAULT_CONFIG
        val s = section(AdConfigKeys.InterstitialAds, tier) ?: return d
        return InterstitialAdsConfig(
            autoShow = s.boolean("auto_show", d.autoShow),
            sessionLimit = s.int("session_limit", d.sessionLimit),
            sessionDurationSeconds = s.long("session_duration_seconds", d.sessionDurationSeconds),
            delaySeconds = s.long("delay_seconds", d.delaySeconds),
            firstDelaySeconds = s.long("first_delay_seconds", d.firstDelaySeconds),
            retryCount = s.int("retry_count", d.retryCount),
            retryDelays = s.longList("retry_delays", d.retryDelays),
            retryDelaysSameUnit = s.longList("retry_delays_same_unit", d.retryDelaysSameUnit),
            loadTimeoutSeconds = s.long("load_timeout_seconds", d.loadTimeoutSeconds),
            showTimeoutSeconds = s.long("show_timeout_seconds", d.showTimeoutSeconds),
        )
    }

    fun loadRewardedInterstitialAdsConfig(tier: PerformanceTier): RewardedInterstitialAdsConfig {
        val d = CountrySlotConfig.DEFAULT_CONFIG
        val s = section(AdConfigKeys.RewardedInterstitialAds, tier) ?: return d
        return RewardedInterstitialAdsConfig(
            autoShow = s.boolean("auto_show", d.autoShow),
            retryCount = s.int("retry_count", d.retryCount),
            retryDelays = s.longList("retry_delays", d.retryDelays),
            retryDelaysSameUnit = s.longList("retry_delays_same_unit", d.retryDelaysSameUnit),
            loadTimeoutSeconds = s.long("load_timeout_seconds", d.loadTimeoutSeconds),
            showTimeoutSeconds = s.long("show_timeout_seconds", d.showTimeoutSeconds),
        )
    }

    fun loadRewardedAdsConfig(tier: PerformanceTier): RewardedAdsConfig {
        val d = CountryBudgetConfig.DEFAULT_CONFIG
        val s = section(AdConfigKeys.RewardedAds, tier) ?: return d
        return RewardedAdsConfig(
            autoShow = s.boolean("auto_show", d.autoShow),
            retryCount = s.int("retry_count", d.retryCount),
            retryDelays = s.longList("retry_delays", d.retryDelays),
            retryDelaysSameUnit = s.longList("retry_delays_same_unit", d.retryDelaysSameUnit),
            loadTimeoutSeconds = s.long("load_timeout_seconds", d.loadTimeoutSeconds),
            showTimeoutSeconds = s.long("show_timeout_seconds", d.showTimeoutSeconds),
        )
    }

    fun loadSplashScreenConfig(tier: PerformanceTier): SplashScreenConfig {
        val d = SplashScreenConfig()
        val s = section(AdConfigKeys.SplashScreen, tier) ?: return d
        return SplashScreenConfig(
            enabled = s.boolean("enabled", d.enabled),
            alwaysShowLanguage = s.boolean("always_show_language", d.alwaysShowLanguage),
            firstOpenAdKind = AdKind.fromRemote(s.string("first_open_ad_kind"), d.firstOpenAdKind),
            adKind = AdKind.fromRemote(s.string("ad_kind"), d.adKind),
            totalSeconds = s.int("total_seconds", d.totalSeconds),
            // The countdown divides by the step, so a step below 1 keeps the default.
            stepSeconds = s.int("step_seconds", d.stepSeconds).takeIf { it > 0 } ?: d.stepSeconds,
            adStartSeconds = s.int("ad_start_seconds", d.adStartSeconds),
            languageIntervalSeconds = s.int("language_interval_seconds", d.languageIntervalSeconds),
            mainIntervalSeconds = s.int("main_interval_seconds", d.mainIntervalSeconds),
        )
    }

    fun loadLanguageScreenConfig(tier: PerformanceTier): LanguageScreenConfig {
        val d = LanguageScreenConfig()
        val s = section(AdConfigKeys.LanguageScreen, tier) ?: return d
        return LanguageScreenConfig(
            itemStyle = LanguageData.fromRemote(s.string("item_style"), d.itemStyle),
            showFlagIcon = s.boolean("show_flag_icon", d.showFlagIcon),
            showCheckIcon = s.boolean("show_check_icon", d.showCheckIcon),
            isEnhanceScreen = s.boolean("is_enhance_screen", d.isEnhanceScreen),
            singleLanguageScreen = s.boolean("single_language_screen", d.singleLanguageScreen),
            buttonConfig = SelectionState.fromRemote(s.string("button_config"), d.buttonConfig),
            buttonBackgroundColor = s.color("button_background_color", d.buttonBackgroundColor),
            buttonContentColor = s.color("button_content_color", d.buttonContentColor),
            buttonShadowEnabled = s.boolean("button_shadow_enabled", d.buttonShadowEnabled),
            hideButtonUntilSelected = s.boolean("hide_button_until_selected", d.hideButtonUntilSelected),
            reloadOnResume = s.boolean("reload_on_resume", d.reloadOnResume),
            defaultLoadAdsTimeoutMillis = s.long("default_load_ads_timeout_millis", d.defaultLoadAdsTimeoutMillis),
            bannerDelaySeconds = s.int("banner_delay_seconds", d.bannerDelaySeconds),
            buttonDelaySeconds = s.int("button_delay_seconds", d.buttonDelaySeconds),
            launchOnStart = s.boolean("launch_on_start", d.launchOnStart),
            adsHidden = s.boolean("ads_hidden", d.adsHidden),
        )
    }

    fun loadIntroductionScreenConfig(tier: PerformanceTier): IntroductionScreenConfig {
        val d = IntroductionScreenConfig()
        val s = section(AdConfigKeys.IntroductionScreen, tier) ?: return d
        return IntroductionScreenConfig(
            enabled = s.boolean("enabled", d.enabled),
            version = s.int("version", d.version),
            v2BottomAdIndexes = s.intList("v2_bottom_ad_indexes", d.v2BottomAdIndexes),
            v2FullAdIndexes = s.intList("v2_full_ad_indexes", d.v2FullAdIndexes),
            v3BottomAdIndexes = s.intList("v3_bottom_ad_indexes", d.v3BottomAdIndexes),
            v3FullAdIndexes = s.intList("v3_full_ad_indexes", d.v3FullAdIndexes),
            isEnableMrec = s.boolean("is_enable_mrec", d.isEnableMrec),
            bannerOnLastPageOnly = s.boolean("banner_on_last_page_only", d.bannerOnLastPageOnly),
            fullAdActionEnabled = s.boolean("full_ad_action_enabled", d.fullAdActionEnabled),
            autoMoveToNextPageAfterClickAds = s.boolean("auto_move_to_next_page_after_click_ads", d.autoMoveToNextPageAfterClickAds),
            delaySeconds = s.int("delay_seconds", d.delaySeconds),
        )
    }

    fun loadScheduleDailyConfig(tier: PerformanceTier): ScheduleDailyConfig {
        val d = ScheduleDailyConfig()
        // No getter here fills scheduleDailyConfig from this function; it just returns the parsed
        // config to its caller.
        val s = section(AdConfigKeys.ScheduleDaily, tier) ?: return d
        return ScheduleDailyConfig(
            enabled = s.boolean("enabled", d.enabled),
            dayOffset = s.int("day_offset", d.dayOffset),
            startHour = s.int("start_hour", d.startHour),
            startMinute = s.int("start_minute", d.startMinute),
            endHour = s.int("end_hour", d.endHour),
            endMinute = s.int("end_minute", d.endMinute),
        )
    }

    fun loadRateConfig(tier: PerformanceTier): RateConfig {
        val d = CountryConfig.DEFAULT_RATES
        // Shares its default with the starting value of rateConfigFlow, so a missing section gives
        // the same rates the flow began with.
        val s = section(AdConfigKeys.Rate, tier) ?: return d
        return RateConfig(
            enabled = s.boolean("enabled", d.enabled),
            firstShowSession = s.int("first_show_session", d.firstShowSession),
            sessionInterval = s.int("session_interval", d.sessionInterval),
            dayInterval = s.int("day_interval", d.dayInterval),
            maxShowsPerSession = s.int("max_shows_per_session", d.maxShowsPerSession),
            minActionsBeforeShow = s.int("min_actions_before_show", d.minActionsBeforeShow),
        )
    }

    private companion object {
        /**
         * Tag for the fetch and load failures logged in fetchAndLoad.
         */
        const val TAG = "AdConfigProvider"

        // Same values as ConfigFetcher.defaultConfig, which is private to ConfigFetcher.
        val DEFAULT_IAP = ConfigIap(true, true, true, true, 3000, "", AdConfigKeys.ADS_ENABLED)

        /** Waits for the task without blocking; listeners run on the completing thread. */
        suspend fun <T> Task<T>.awaitResult(): T? {
            // A task that is already complete returns straight away, without suspending or adding
            // a listener.
            if (isComplete) return completedResult()
            // The listener stays registered if the waiting coroutine is cancelled; resuming a
            // cancelled continuation has no effect, so its late result is dropped.
            return suspendCancellableCoroutine { cont ->
                addOnCompleteListener(Executor { it.run() }) { task ->
                    try {
                        // completedResult throws for a failed or cancelled task, and the catch
                        // passes that on, so the await rethrows it in the caller, here inside the
                        // try in fetchAndLoad.
                        cont.resume(task.completedResult())
                    } catch (e: Exception) {
                        cont.resumeWithException(e)
                    }
                }
            }
        }

        /**
         * Cancellation is checked first, since a cancelled task is also unsuccessful; a failed
         * task throws its own exception, or an IllegalStateException when it has none. A
         * successful task may still hold a null result, hence T?.
         */
        private fun <T> Task<T>.completedResult(): T? = when {
            isCanceled -> throw IllegalStateException("Task was cancelled")
            isSuccessful -> result
            else -> throw exception ?: IllegalStateException("Task failed")
        }
    }
}
