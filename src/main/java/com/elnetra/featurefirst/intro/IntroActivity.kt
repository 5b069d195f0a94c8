package com.elnetra.featurefirst.intro

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import ads.AdLoader
import app.admob.AdmobManager
import app.remoteconfig.AdConfigProvider
import app.screen2.AdSource
import com.elnetra.base.BaseApp
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.ActivityIntroBinding
import dagger.hilt.android.AndroidEntryPoint
import views.findRootView
import extensions.hideBanner
import extensions.hideSystemUi
import extensions.isHomeInlineAdEnabled
import extensions.loadBanner
import extensions.loadNative
import extensions.logEvent
import extensions.preloadAd
import extensions.viewBinding
import kotlinx.coroutines.launch
import navigation.IntroRouter
import views.hide
import views.show

@AndroidEntryPoint
class IntroActivity : Hilt_IntroActivity<IntroViewModel, ActivityIntroBinding>(
    R.layout.activity_intro,
) {

    companion object IntroLauncher {
        /**
         * Shared across instances; once any IntroActivity is destroyed it stays true for the
         * process, which suppresses the intro analytics events below.
         */
        var isIntroDestroyed = false
        fun startFromShortcut(activity: Activity, targetScreenFromShortCut: String) {
            val intent = Intent(activity, IntroActivity::class.java)
            // Only a VIEW launch forwards its data URI, read grant and action-type extra to the
            // new intro.
            val isViewAction = activity.intent.action == Intent.ACTION_VIEW

            if (isViewAction) {
                intent.apply {
                    action = Intent.ACTION_VIEW
                    data = activity.intent.data
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            }

            // Starts a fresh task and clears the existing one, so the caller's stack is discarded.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            val bundle = Bundle().apply {
                putString("KEY_SHORTCUT_TARGET_SCREEN", targetScreenFromShortCut)
                putBoolean("KEY_IS_OPEN_FROM_CHANGE_LANGUAGE", true)
                if (isViewAction) {
                    putString(
                        "KEY_TYPE_ACTION_INTENT", activity.intent.getStringExtra(
                            "KEY_TYPE_ACTION_INTENT"
                        )
                    )
                }
            }

            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

    override val binding: ActivityIntroBinding by viewBinding { activity: Activity ->
        ActivityIntroBinding.bind(findRootView(activity))
    }
    override val viewModel: IntroViewModel by viewModels()
    /**
     * Empty when no shortcut target was passed; used as the interstitial placement.
     */
    private val adPlacementId by lazy { intent.getStringExtra("KEY_SHORTCUT_TARGET_SCREEN").orEmpty() }
    /**
     * True only for a normal launch without a shortcut target; gates preloading of the main screen
     * natives.
     */
    private val showMainAd by lazy { intent.getStringExtra("KEY_SHORTCUT_TARGET_SCREEN") == null }
    var bottomAdShown = false
    var adReady = false
    override val isAdEnabled: Boolean = true

    override fun initialize() {
        binding.viewPager.apply {
            adapter = IntroPagerAdapter(
                supportFragmentManager, lifecycle
            )
            // Paging is driven from code only, never by swipes.
            isUserInputEnabled = false
            // Keeps all intro pages alive so their layouts are inflated before they are reached.
            offscreenPageLimit = 3
        }
        // With MREC enabled, the step-3 button and banner/native area are hidden and the main
        // finish button is shown instead.
        if ((adConfig as AdConfigProvider).introductionScreenConfig.isEnableMrec) {
            binding.ivStepFinishStep3.hide()
            binding.layoutBannerNative.hide()
            binding.ivStepFinish.show()
        }
        binding.viewPager.apply {
            binding.viewPager.registerOnPageChangeCallback(
                IntroPageChangeListener(this@IntroActivity)
            )
            binding.dotsIndicator.setViewPager(this)
        }

        // Set up click listeners
        binding.ivStepFinish.setOnClickListener(IntroClickListener(this, 0))
        binding.ivStepFinishStep3.setOnClickListener(IntroClickListener(this, 1))
    }

    override fun observeState() {
        super.observeState()
        // The cast assumes admobRepository is an AdmobManager; any other implementation throws
        // ClassCastException here.
        val retryAdTypes = (admobRepository as AdmobManager).retryAdTypes
        lifecycleScope.launch {
            // Launched in lifecycleScope, so collection stops when the activity is destroyed.
            retryAdTypes.collect(IntroBottomAdLauncher(this@IntroActivity))
        }

        val adFailureDismissCount = (admobRepository as AdmobManager).adFailureDismissCount
        lifecycleScope.launch {
            adFailureDismissCount.collect(IntroTopAdLauncher(this@IntroActivity))
        }
    }

    override fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Insets are returned untouched, so no padding is applied for system bars.
        return insets
    }

    override fun onAdPlaceLoaded(adPlaceName: String) {
        // Only the intro bottom placement jumps to the last page; other placements are ignored.
        if (adPlaceName == "intro_bottom") {
            bottomAdShown = true
            Toast.makeText(
                this,
                getString(R.string.all_welcome_to_app, getText(R.string.app_name)),
                Toast.LENGTH_LONG
            ).show()
            // Jumps to the last page without animation; with three pages that is index 2.
            binding.viewPager.setCurrentItem((binding.viewPager.adapter as IntroPagerAdapter).itemCount - 1, false)
            // Logged only while no intro instance has been destroyed.
            if (!isIntroDestroyed) {
                analyticsManager.logEvent("first_open_3_intro_ad_clicked")
            }
        }
    }

    override fun onPreStart() {
        admobRepository.loadBanner(this, "intro_bottom")
        admobRepository.preloadAd(this, "pass_intro")
        // Main-screen ads are preloaded only when the intro was not opened from a shortcut.
        if (showMainAd) {
            admobRepository.loadNative(this, "main_bottom")
            if (isHomeInlineAdEnabled(this)) {
                admobRepository.loadNative(this, "home_item_inline")
            }
        }
    }

    override fun onLeaveScreen() {
        admobRepository.hideBanner(this, "intro_bottom")
    }

    fun navigateToMain(fromAd: Boolean) {
        // Both events are logged only for ad-triggered navigation.
        if (fromAd) {
            analyticsManager.logEvent("first_open_3_intro_get_start")
            analyticsManager.logEvent("first_open_3_intro_get_start_auto")
        }
        IntroRouter.navigate(this, eventBus, adConfig)
    }

    override fun loadInterstitial() {
        // Clears the global initialized flag before showing the interstitial.
        BaseApp.isInitialized = false
        AdLoader.showInterstitial(
            this,
            adPlacementId,
            true,
            (adConfig as AdConfigProvider).languageScreenConfig.defaultLoadAdsTimeoutMillis
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseApp.startScreen = AdSource.Intro
        // Light status and navigation bars assume a light intro background.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = true
        hideSystemUi()
    }

    override fun onDestroy() {
        super.onDestroy()
        isIntroDestroyed = true
    }

    override fun onResume() {
        super.onResume()
        // Returning after the bottom ad loaded moves on to main automatically.
        if (bottomAdShown) {
            navigateToMain(true)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Focus changes such as dialogs or the ad closing can restore system bars, so they are
        // hidden again.
        hideSystemUi()
    }
}
