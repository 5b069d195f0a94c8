/*
 * Runs the splash screen. It waits for two signals, a remote-config reload and ad-manager
 * readiness, before it shows a splash ad, preloads bottom banners for the next screen and starts a
 * countdown. Each signal arrives through its own coroutine collector, which sets a view-model flag
 * and calls showSplashAd, and that method only continues once both flags are set. Ad load, show
 * and dismiss events feed handleSplashAdResult, onAdSuccess, onAdFailed and proceedIfReady, which
 * calls viewModel.openNextScreen once the elapsed time and the ad state allow it. Progress flags
 * live in SplashViewModel, and onResume and onPause pause, resume or start the timer and refetch
 * config when needed.
 */
package com.elnetra.featurefirst.splash

import app.splash.SplashCountDownTimer
import app.splash.SplashViewModel
import app.splash.splashLaunchContinuation
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.elnetra.base.BaseApp
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.FragmentSplashBinding
import com.elnetra.featurefirst.uninstall.UninstallActivity
import views.ViewUtils
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import app.fileimport.FileResolver
import fb.ActivityViews
import fb.activityBinding
import fb.launchOnLifecycle
import fb.log
import fb.setFullscreen
import app.admob.AdRouter
import app.notification.NotificationHelper
import app.ads.events.AdConfigKey
import billing.BillingManager
import kotlinx.coroutines.launch
import app.ads.holder.InterstitialFrequency
import analytics.AnalyticsManager
import prefs.AppPreferences
import app.remoteconfig.RemoteConfigRepository
import app.state.AdKind
import app.screen2.AdSource
import ads.config.SplashScreenConfig
import javax.inject.Inject

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint(AppCompatActivity::class)
class SplashActivity : Hilt_SplashActivity(R.layout.fragment_splash) {
    companion object {
        /**
         * Handles the result of splash screen ad loading (success or failure).
         */
        fun SplashActivity.handleSplashAdResult(success: Boolean) {
            // Both adRouter.adEvents and adManager.loadEvents are collected into this method, so
            // only the first result sets the flags below; any later result goes straight to
            // onAdSuccess, which marks the ad completed and may open the next screen.
            if (viewModel.hasAdResult) {
                onAdSuccess()
                return
            }
            viewModel.hasAdResult = true
            if (success) {
                viewModel.isAdLoaded = true

                // While resumed, the ad is shown at once. If the timer is within 5 ms of its end,
                // it is stopped first; for example, with timerEndMillis 6200 and elapsed 6196,
                // 6196 > 6195 stops it.
                if (viewModel.isActivityResumed) { // activity is resumed
                    // countdown is about to reach its end point
                    if (viewModel.elapsedMillis > viewModel.timerEndMillis - 5) countDownTimer?.stop()
                    launchOnLifecycle {
                        showInterstitialAd()
                    }
                } else {
                    // While paused, the timer is only stopped and no ad is shown here; isAdLoaded
                    // stays true, so proceedIfReady's skip branch no longer applies.
                    countDownTimer?.stop()
                }
            } else {
                // onAdFailed sets isAdFailed, which lets proceedIfReady open the next screen
                // regardless of the timer.
                onAdFailed()
            }
        }

        /**
         * Shows splash screen ads if conditions are met.
         */
        fun SplashActivity.showSplashAd() {
            // Both readiness collectors call this method, so the first one to fire returns here
            // and the second one runs the rest.
            if (!viewModel.isConfigFetched || !viewModel.isAdManagerReady) return

            InterstitialFrequency.setConfig(remoteConfig.getInterstitialAdsConfig())

            adManager.startCooldownTimer()

            ActivityViews.showBottomBanner(adManager, this, "splash_bottom")

            // A first open reads firstOpenAdKind and later opens read adKind. AppOpen goes through
            // adRouter with splashInterstitialId, and any other kind goes through
            // adManager.showInterstitial with nativeAdId.
            if (appSettings.isFirstOpen) {
                if (remoteConfig.splashScreenConfig.firstOpenAdKind == AdKind.AppOpen) {
                    adRouter.showAd(this, splashInterstitialId)
                } else {
                    adManager.showInterstitial(
                        activity = this,
                        adId = nativeAdId,
                        autoDismiss = true
                    )
                }
            } else {
                if (remoteConfig.splashScreenConfig.adKind == AdKind.AppOpen) {
                    adRouter.showAd(this, splashInterstitialId)
                } else {
                    adManager.showInterstitial(
                        activity = this,
                        adId = nativeAdId,
                        autoDismiss = true
                    )
                }
            }

            // load bottom ads of the language screen when it comes next
            if (ActivityViews.getLanguage(this).isBlank() || remoteConfig.splashScreenConfig.alwaysShowLanguage) {
                ActivityViews.loadBottomAd(adManager, this, "language_bottom")

                if (!remoteConfig.getLanguageScreenConfig().singleLanguageScreen) ActivityViews.loadBottomAd(
                    adManager,
                    this,
                    "language_2_bottom"
                )
            }

            // While paused, the countdown is left to onResume, which starts it once both readiness
            // flags are set and no timer exists.
            if (!viewModel.isActivityResumed) return

            // Premium users get no countdown; proceedIfReady also uses 0 as their minimum timer
            // point.
            if (appSettings.isPremium()) proceedIfReady()
            else startCountdown()
        }

        /**
         * Shows the splash ad from the configured source.
         */
        fun SplashActivity.showInterstitialAd() {
            // Makes the same first-open and ad-kind choice as showSplashAd, but reads the cached
            // splashData. useFallbackAd swaps the source: AppOpen with fallback goes to
            // adManager.showAd with nativeAdId, and the other kind with fallback goes to
            // adRouter.showInterstitial.
            if (appSettings.isFirstOpen) {
                if (splashData.firstOpenAdKind == AdKind.AppOpen) {
                    if (viewModel.useFallbackAd)
                        adManager.showAd(this, nativeAdId)
                    else
                        adRouter.showInterstitial(this, splashInterstitialId)
                } else {
                    if (viewModel.useFallbackAd)
                        adRouter.showInterstitial(this, splashInterstitialId)
                    else
                        adManager.showAd(this, nativeAdId)
                }
            } else {
                if (splashData.adKind == AdKind.AppOpen) {
                    if (viewModel.useFallbackAd)
                        adManager.showAd(this, nativeAdId)
                    else
                        adRouter.showInterstitial(this, splashInterstitialId)
                } else {
                    if (viewModel.useFallbackAd)
                        adRouter.showInterstitial(this, splashInterstitialId)
                    else
                        adManager.showAd(this, nativeAdId)
                }
            }
        }
    }

    /**
     * Dependencies are injected as dagger Lazy and unwrapped through Kotlin lazy, so each instance
     * is obtained on first use rather than at injection.
     */
    @Inject
    lateinit var appSettingsProvider: Lazy<AppPreferences>
    val appSettings by lazy { appSettingsProvider.get() }

    @Inject
    lateinit var adManagerProvider: Lazy<AdConfigKey>
    private val adManager by lazy { adManagerProvider.get() }

    @Inject
    lateinit var analyticsProvider: Lazy<AnalyticsManager>
    private val analytics by lazy { analyticsProvider.get() }

    @Inject
    lateinit var remoteConfigProvider: Lazy<RemoteConfigRepository>
    val remoteConfig by lazy { remoteConfigProvider.get() }

    @Inject
    lateinit var adRouterProvider: Lazy<AdRouter>
    private val adRouter by lazy { adRouterProvider.get() }

    @Inject
    lateinit var premiumRepositoryProvider: Lazy<NotificationHelper>
    /**
     * No "by" is used here, so notificationHelper holds the Lazy itself and callers must read its
     * value.
     */
    val notificationHelper = lazy { premiumRepositoryProvider.get() }

    @Inject
    lateinit var deepLinkHandlerProvider: Lazy<FileResolver>
    private val deepLinkHandler by lazy { deepLinkHandlerProvider.get() }

    @Inject
    lateinit var featureFlags: BillingManager

    val binding by activityBinding { FragmentSplashBinding.bind(ActivityViews.getContentView(it)) }

    val viewModel: SplashViewModel by viewModels()

    /**
     * Read once from the view model on first access and then reused for all later timer and
     * ad-kind decisions.
     */
    private val splashData: SplashScreenConfig by lazy { viewModel.getSplashData() }

    /**
     * A null value means no timer exists: startCountdown replaces it, onDestroy clears it, and
     * onResume starts one when it is null.
     */
    var countDownTimer: SplashCountDownTimer? = null
    private var hasResumed = false

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started; the result callback does nothing.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
    }

    private val deepLinkEnabledProvider by lazy { featureFlags.deepLinkEnabled() }

    private val splashInterstitialId by lazy { viewModel.splashInterstitialId }

    private val nativeAdId by lazy { viewModel.nativeAdId }

    private val shortcutAction: String by lazy { viewModel.shortcutAction }

    // back press is ignored on the splash screen
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        // Registered enabled in onCreate, so this empty handler swallows every back press.
        override fun handleOnBackPressed() {
        }
    }

    private val dailyNotificationEnabled by lazy { viewModel.fromDailyNotification }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so that edge-to-edge drawing applies from the first layout.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // The intent's data URI is handed to the importer only when billing reports deep links
        // enabled.
        if (deepLinkEnabledProvider) {
            intent.data?.let { deepLinkHandler.startImport(it) }
        }

        BaseApp.isColdStart = false
        BaseApp.startScreen = AdSource.Splash
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            true
        WindowCompat.getInsetsController(window, window.decorView)
            .isAppearanceLightNavigationBars = true
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets -> insets }
        setFullscreen()

        // Stale ads are closed and preloading is allowed before any ad request below.
        adManager.closeAllTimedOut()
        adRouter.allowPreloadAllAd()

        BaseApp.startTimeMillis = 0L
        // The logo is decoded at a square 180dp pixel size and circle-cropped.
        val size = resources.getDimensionPixelSize(R.dimen._180dp)
        Glide.with(this).load(R.drawable.ic_app_splash)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .override(size, size)
            .apply(RequestOptions.circleCropTransform())
            .into(binding.ivLogo)

        if (dailyNotificationEnabled) analytics.log("click_daily_notification")
        if (shortcutAction == "Uninstall") analytics.log("short_cut_uninstall")

        // The two readiness collectors each set their flag and call showSplashAd, so they may
        // arrive in either order.
        lifecycleScope.launch {
            remoteConfig.reloadEvent.collect {
                viewModel.isConfigFetched = true
                showSplashAd()
            }
        }

        lifecycleScope.launch {
            adManager.isContentDirtyFlow.collect {
                viewModel.isAdManagerReady = true
                showSplashAd()
            }
        }

        // Load results from both ad sources share handleSplashAdResult and its hasAdResult guard.
        lifecycleScope.launch {
            adRouter.adEvents.collect {
                handleSplashAdResult(it)
            }
        }

        lifecycleScope.launch {
            adManager.loadEvents.collect {
                handleSplashAdResult(it)
            }
        }

        // A show event only re-checks the proceed conditions, while a dismiss counts as a
        // completed ad.
        lifecycleScope.launch {
            adManager.showEvents.collect {
                proceedIfReady()
            }
        }

        lifecycleScope.launch {
            adManager.dismissEvents.collect {
                onAdSuccess()
            }
        }

        // Any emission from viewModel.uiEvents re-checks the proceed conditions.
        lifecycleScope.launch {
            viewModel.uiEvents.collect {
                proceedIfReady()
            }
        }

        // Notification channel, daily reminder and the Uninstall shortcut.
        lifecycleScope.launch { splashLaunchContinuation() }

        // lifecycleScope dispatches on Dispatchers.Main.immediate, so each collector above is
        // already subscribed when the fetch starts.
        fetchRemoteConfig()
    }

    /**
     * Clears the loading and failed flags, preloads the banner for the screen that follows, then
     * tries to proceed.
     */
    fun onAdSuccess() {
        viewModel.isAdCompleted = true
        viewModel.isAdLoading = false
        viewModel.isAdFailed = false
        showBottomAds()
        proceedIfReady()
    }

    /**
     * isAdCompleted is left unchanged, but isAdFailed alone is enough for proceedIfReady.
     */
    fun onAdFailed() {
        viewModel.isAdLoading = false
        viewModel.isAdFailed = true
        proceedIfReady()
    }

    /**
     * Loads bottom banner ads depending on shortcut action or language setup.
     */
    fun SplashActivity.showBottomAds() {
        when (shortcutAction) {
            "Uninstall" -> {
                ActivityViews.loadBottomAd(adManager, this, "uninstall_bottom")
            }

            else -> {
                // language already set up -> main screen comes next
                if (!ActivityViews.getLanguage(this).isBlank() && !remoteConfig.splashScreenConfig.alwaysShowLanguage) {
                    ActivityViews.loadBottomAd(adManager, this, "main_bottom")
                    if (ActivityViews.hasHomeItem(this)) {
                        ActivityViews.loadBottomAd(
                            adManager,
                            this,
                            "home_item_inline"
                        )
                    }
                }
            }
        }
    }

    /**
     * Starts or updates the countdown timer.
     */
    fun SplashActivity.startCountdown() {
        // The Uninstall shortcut skips the countdown and opens UninstallActivity in a new, cleared
        // task.
        if (shortcutAction == "Uninstall") {
            Intent(this, UninstallActivity::class.java).run {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(this)
            }
            return
        }

        ViewUtils.hide(binding.loadingBar)
        ViewUtils.show(binding.linearProgressBar)

        // For example, totalSeconds 6 and stepSeconds 2 give 6000 + (3 - 1) * 100 = 6200 ms.
        // Integer division drops remainders, so totalSeconds 5 with stepSeconds 2 gives 5000 + 100
        // = 5100.
        viewModel.timerEndMillis =
            splashData.totalSeconds * 1000L + ((splashData.totalSeconds / splashData.stepSeconds) - 1) * 100L // timer end point
        viewModel.adStartMillis =
            splashData.adStartSeconds * 1000L // timer at which ad will start to load if not ready/loaded
        viewModel.timerIntervalMillis = splashData.stepSeconds * 1000L // timer interval

        // The countdown interval depends on which screen comes next: the language screen or the
        // main screen.
        val countDownInterval = if (ActivityViews.getLanguage(this).isBlank()
            || remoteConfig.splashScreenConfig.alwaysShowLanguage
        ) {
            splashData.languageIntervalSeconds * 1000L
        } else {
            splashData.mainIntervalSeconds * 1000L
        }

        binding.linearProgressBar.also { progressBar ->
            progressBar.progress = 0

            // The bar's maximum is one step interval in milliseconds, not the whole countdown.
            progressBar.max = viewModel.timerIntervalMillis.toInt()

            // Any earlier timer is stopped and dropped, so only one timer runs at a time.
            countDownTimer?.run {
                stop()
                countDownTimer = null
            }

            countDownTimer = SplashCountDownTimer(
                this,
                countDownInterval,
                viewModel.timerEndMillis,
            )

            countDownTimer?.start()
        }
    }

    /**
     * Fetches remote configuration and triggers ad loading steps.
     */
    fun SplashActivity.fetchRemoteConfig() {
        // The spinner stays visible until startCountdown swaps it for the progress bar.
        ViewUtils.hide(binding.linearProgressBar)
        ViewUtils.show(binding.loadingBar)

        // The fetch result comes back through remoteConfig.reloadEvent, which is collected in
        // onCreate.
        remoteConfig.fetch()

        adManager.handleStepZero(this)
    }

    /**
     * Automatically continues to next screen if ready.
     */
    fun SplashActivity.proceedIfReady() {
        val action = {
            viewModel.openNextScreen(this)
        }

        // True when neither ad place has a loaded ad.
        val skipFocusOverlay =
            !adManager.getAdPlace(splashInterstitialId).isLoaded() && !adManager.getAdPlace(nativeAdId).isLoaded()
        // no waiting for the ad start point when premium or when no ad is loaded
        val minTimerPoint =
            if (appSettings.isPremium() || skipFocusOverlay) 0L else viewModel.adStartMillis
        // For example, with adStartMillis 2000 and elapsed 1500 for a non-premium user with a
        // loaded ad, this is false, so even a completed ad waits.
        val canAutoProceed = viewModel.elapsedMillis >= minTimerPoint

        // The first branch needs a completed ad and enough elapsed time. The second needs skipping
        // to be allowed and no ad loaded or loading. The third needs a failed load. In any other
        // state nothing happens until a later event calls this method again.
        when {
            (canAutoProceed && viewModel.isAdCompleted) -> {
                action.invoke()
            }

            (viewModel.canSkipAd && !viewModel.isAdLoaded && !viewModel.isAdLoading) -> {
                action.invoke()
            }

            viewModel.isAdFailed -> {
                // load ad failed -> continue
                action.invoke()
            }

            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.isActivityResumed = true

        // The flag is cleared first, so each request triggers exactly one refetch.
        if (viewModel.shouldRefetchConfig) {
            viewModel.shouldRefetchConfig = false
            fetchRemoteConfig()
        }

        // A timer paused by onPause is resumed here, and the view model records that it was
        // resumed.
        countDownTimer?.run {
            if (isPaused) {
                viewModel.wasTimerResumed = true
                countDownTimer?.resume()
            }
        }

        // Starts the countdown when both readiness signals arrived while the activity was paused.
        if (countDownTimer == null && viewModel.isConfigFetched && viewModel.isAdManagerReady) {
            startCountdown()
        }
    }

    override fun onPause() {
        super.onPause()
        // While this flag is false, handleSplashAdResult stops the timer instead of showing the
        // ad.
        viewModel.isActivityResumed = false

        countDownTimer?.run {
            if (isRunning) stop()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Fullscreen is reapplied on every focus change.
        setFullscreen()
    }

    override fun onDestroy() {
        super.onDestroy()
        // An exception from stop is printed, so the banner below is still destroyed.
        try {
            countDownTimer?.stop()
            countDownTimer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Destroys the splash_bottom banner that showSplashAd shows.
        ActivityViews.destroyBanner(adManager, this, "splash_bottom")
    }
}
