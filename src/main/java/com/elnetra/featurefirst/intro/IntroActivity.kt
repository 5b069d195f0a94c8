/*
 * Runs the intro screen: a ViewPager2 of intro pages that the user cannot swipe, a dots indicator,
 * and ad placements around it. onCreate records the start screen and goes fullscreen. onInitialize
 * wires the pager, its page listener and the two finish buttons. observeState starts two ad
 * launchers, and onPreStart requests the banners. When the "intro_bottom" ad loads,
 * onAdPlaceLoaded sets bottomAdShown and jumps to the last page. The next onResume then routes to
 * main. The companion flag isIntroDestroyed is shared with the page fragments and stops their
 * analytics once an intro has been destroyed.
 */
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
import app.admob.AdmobManager
import app.intro.IntroBottomAdLauncher
import app.intro.IntroPageChangeListener
import app.intro.IntroTopAdLauncher
import app.remoteconfig.AdConfigProvider
import app.screen2.AdSource
import com.elnetra.base.BaseApp
import com.elnetra.base.ui.BaseCommonActivity
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.ActivityIntroBinding
import dagger.hilt.android.AndroidEntryPoint
import fb.ActivityViews
import fb.activityBinding
import fb.setFullscreen
import intro.IntroViewModel
import kotlinx.coroutines.launch
import navigation.IntroNavigator
import navigation.IntroRouter
import views.hide
import views.show

@AndroidEntryPoint(BaseCommonActivity::class)
class IntroActivity : Hilt_IntroActivity<IntroViewModel, ActivityIntroBinding>(
    R.layout.activity_intro,
) {

    /**
     * Restarts the intro from another activity. It carries over the shortcut target and, for
     * ACTION_VIEW launches, the caller's data URI.
     */
    companion object IntroLauncher {
        /**
         * Process-wide flag, set in onDestroy and never reset here. Once any IntroActivity is
         * destroyed, the page fragments and onAdPlaceLoaded skip their analytics for the rest of
         * the process.
         */
        var isIntroDestroyed = false
        fun startFromShortcut(activity: Activity, targetScreenFromShortCut: String) {
            val intent = Intent(activity, IntroActivity::class.java)
            // Only a caller launched with ACTION_VIEW passes on its action, its data and read
            // permission for that URI.
            val isViewAction = activity.intent.action == Intent.ACTION_VIEW

            if (isViewAction) {
                intent.apply {
                    action = Intent.ACTION_VIEW
                    data = activity.intent.data
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            }

            // NEW_TASK together with CLEAR_TASK clears the existing task, so the new intro is the
            // only activity in it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

            val bundle = Bundle().apply {
                // This key is always present on shortcut launches, so showMainAd in the new
                // instance reads false.
                putString("KEY_SHORTCUT_TARGET_SCREEN", targetScreenFromShortCut)
                putBoolean("KEY_IS_OPEN_FROM_CHANGE_LANGUAGE", true)
                if (isViewAction) {
                    // getStringExtra may return null here; the bundle then holds this key with a
                    // null value.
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

    /**
     * Binds the view that is already set as content rather than inflating a new one.
     */
    override val binding: ActivityIntroBinding by activityBinding { activity: Activity ->
        ActivityIntroBinding.bind(ActivityViews.getContentView(activity))
    }
    override val viewModel: IntroViewModel by viewModels()
    /**
     * orEmpty keeps this non-null when no shortcut target was passed; the value is later handed to
     * IntroNavigator.
     */
    private val adPlacementId by lazy { intent.getStringExtra("KEY_SHORTCUT_TARGET_SCREEN").orEmpty() }
    /**
     * True only for launches without the shortcut key, so onPreStart loads the main-screen ads
     * only then.
     */
    private val showMainAd by lazy { intent.getStringExtra("KEY_SHORTCUT_TARGET_SCREEN") == null }
    /**
     * Set when the intro_bottom ad loads; onResume checks it to leave the intro.
     */
    var bottomAdShown = false
    var adReady = false
    val isAdEnabled: Boolean = true

    override fun onInitialize() {
        binding.viewPager.apply {
            adapter = IntroPagerAdapter(
                supportFragmentManager, lifecycle
            )
            // Users cannot swipe, so page changes come only from code such as the listeners and
            // setCurrentItem.
            isUserInputEnabled = false
            // Keeps up to three pages on each side of the current one alive, so their fragments
            // are not recreated while paging.
            offscreenPageLimit = 3
        }
        // With MREC enabled, the step-3 finish button and the banner/native container are hidden
        // and only ivStepFinish is shown.
        if ((remoteConfig as AdConfigProvider).introductionScreenConfig.isEnableMrec) {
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
        lifecycleScope.launch {
            // Each launcher runs in its own lifecycleScope coroutine, so the two run independently
            // and are cancelled when the activity is destroyed.
            IntroBottomAdLauncher(this@IntroActivity, adManager.retryLimitState, this@IntroActivity).launch()
        }
        lifecycleScope.launch {
            IntroTopAdLauncher(this@IntroActivity, (adManager as AdmobManager).adEventState, this@IntroActivity).launch()
        }
    }

    /**
     * Returns the insets untouched and applies no padding, in line with the fullscreen layout.
     */
    override fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return insets
    }

    override fun onAdPlaceLoaded(adPlaceName: String) {
        // Only the intro_bottom placement triggers anything; every other placement name is
        // ignored.
        if (adPlaceName == "intro_bottom") {
            bottomAdShown = true
            Toast.makeText(
                this,
                getString(R.string.all_welcome_to_app, getText(R.string.app_name)),
                Toast.LENGTH_LONG
            ).show()
            // Jumps without animation to the last index; with three pages, itemCount 3 gives index
            // 2.
            binding.viewPager.setCurrentItem((binding.viewPager.adapter as IntroPagerAdapter).itemCount - 1, false)
            if (!isIntroDestroyed) {
                analytics.logEvent("first_open_3_intro_ad_clicked")
            }
        }
    }

    override fun onPreStart() {
        // The intro banner is shown on every launch, and the pass_intro ad is preloaded for the
        // exit.
        ActivityViews.showBottomBanner(adManager, this, "intro_bottom")
        (adManager as AdmobManager).preloadAd(this, "pass_intro")
        if (showMainAd) {
            ActivityViews.loadBottomAd(adManager, this, "main_bottom")
            // The inline home ad is requested only when hasHomeItem reports a home item.
            if (ActivityViews.hasHomeItem(this)) {
                ActivityViews.loadBottomAd(adManager, this, "home_item_inline")
            }
        }
    }

    override fun onLeaveScreen() {
        ActivityViews.destroyBanner(adManager, this, "intro_bottom")
    }

    fun navigateToMain(fromAd: Boolean) {
        // Both get-start events are logged only when the exit was triggered by the ad flow.
        if (fromAd) {
            analytics.logEvent("first_open_3_intro_get_start")
            analytics.logEvent("first_open_3_intro_get_start_auto")
        }
        IntroRouter.navigate(this)
    }

    fun loadInterstitial() {
        // Clears the global initialized flag before the next screen opens.
        BaseApp.isInitialized = false
        IntroNavigator.navigate(
            this,
            adPlacementId,
            true,
            (remoteConfig as AdConfigProvider).getNavigationConfig().mode
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tags the intro as the start screen before any ad setup runs.
        BaseApp.startScreen = AdSource.Intro
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = true
        setFullscreen()
    }

    override fun onDestroy() {
        super.onDestroy()
        isIntroDestroyed = true
    }

    override fun onResume() {
        super.onResume()
        // After the bottom ad has loaded, every later resume, such as returning from the ad, calls
        // navigateToMain(true).
        if (bottomAdShown) {
            navigateToMain(true)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplied on every focus change so the system bars are hidden again.
        setFullscreen()
    }
}
