/*
 * Hosts the v3 intro pager, builds its page list from remote config and premium status, and
 * handles what happens when an intro ad is clicked and the user comes back. onInitialize sets up
 * the pager, and the ad manager's flow triggers onPreStart to preload the "pass_intro" ad.
 * onAdPlaceLoaded may jump to the last page and set shouldOpenGetStarted, which onResume turns
 * into an automatic get-started that routes to the next screen. The companion launches the
 * activity from a shortcut and holds the wasDestroyed flag shared by all instances.
 */
package com.elnetra.featurefirst.introv3

import app.admob.AdmobManager
import com.elnetra.featurefirst.introv2.IntroV2Activity
import app.launchers.LanguageLauncher
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.elnetra.base.BaseApp
import com.elnetra.base.ui.BaseCommonActivity
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.ActivityIntroV3Binding
import dagger.hilt.android.AndroidEntryPoint
import fb.ActivityViews
import fb.activityBinding
import fb.setFullscreen
import intro.IntroViewModel
import kotlinx.coroutines.launch
import navigation.IntroRouter
import navigation.IntroNavigator
import app.remoteconfig.AdConfigProvider
import app.screen2.AdSource

@AndroidEntryPoint(BaseCommonActivity::class)
class IntroV3Activity : Hilt_IntroV3Activity<IntroViewModel, ActivityIntroV3Binding>(R.layout.activity_intro_v3) {

    override val binding: ActivityIntroV3Binding by activityBinding { activity ->
        ActivityIntroV3Binding.bind(ActivityViews.getContentView(activity))
    }
    override val viewModel: IntroViewModel by viewModels()
    var adClicked = false
    /**
     * Empty when the intent carries no target screen extra.
     */
    private val targetScreen: String by lazy {
        intent.getStringExtra(LanguageLauncher.KEY_SHORTCUT_TARGET_SCREEN) ?: ""
    }
    /**
     * True when launched through startFromShortcut, which always sets this extra.
     */
    private val showMainBottomAd: Boolean by lazy {
        intent.getBooleanExtra(IntroV2Activity.KEY_IS_OPEN_FROM_CHANGE_LANGUAGE, false)
    }
    private var shouldOpenGetStarted = false
    val showAds: Boolean = true

    override fun observeState() {
        super.observeState()
        val adsInitialized = adManager.isContentDirtyFlow
        // Collects for as long as lifecycleScope lives, so emissions while stopped also count. The
        // branch requires showMainBottomAd to be false, so onPreStart reached from here only
        // preloads "pass_intro" and never loads the bottom ads.
        lifecycleScope.launch {
            adsInitialized.collect { isFinished ->
                if (isFinished && !showMainBottomAd) {
                    onPreStart()
                }
            }
        }
    }

    override fun onInitialize() {
        val introV1Pages = arrayListOf(1, 2, 3)
        val introV1ScreenPositions =
            (remoteConfig as AdConfigProvider).getIntroductionScreenConfig().v3FullAdIndexes
        val isShowIntroV3Full =
            adManager.shouldSkipAd("intro_item_v3_full")
        // Ad pages are added only when shouldSkipAd returns false for "intro_item_v3_full" and the
        // user is not premium.
        if (isShowIntroV3Full.not() && appSettings.isPremium().not()) {
            // Insert an ad page (position + 100) in front of each configured intro page
            introV1ScreenPositions.forEach {
                // Each insert uses the list as already grown: config [2] gives [1, 102, 2, 3], and
                // config [1, 3] gives [101, 1, 103, 2, 3].
                introV1Pages.add(it - 1, it + 100)
            }
        }

        val introV3PagerAdapter = IntroPagerAdapter(
            supportFragmentManager,
            lifecycle,
            introV1ScreenPositions,
            introV1Pages
        )
        binding.vpg.adapter = introV3PagerAdapter
        // A limit equal to the page count keeps every page, ad pages included, created alongside
        // the current one.
        binding.vpg.offscreenPageLimit = introV1Pages.size
    }

    fun gotoLastPage(smoothScroll: Boolean) {
        // Relies on the adapter being the IntroPagerAdapter set in onInitialize; the last index is
        // the page count minus one.
        binding.vpg.setCurrentItem(
            (binding.vpg.adapter as IntroPagerAdapter).pageTypes.size - 1,
            smoothScroll
        )
    }

    override fun onAdPlaceLoaded(adPlaceName: String) {
        // When config enables auto-move, the flag set here makes the next onResume run
        // onGetStartedClicked(true), so returning from the clicked ad moves on to the next screen.
        if ((remoteConfig as AdConfigProvider).getIntroductionScreenConfig().autoMoveToNextPageAfterClickAds) {
            shouldOpenGetStarted = true
            Toast.makeText(
                this,
                getString(R.string.all_welcome_to_app, getText(R.string.app_name)),
                Toast.LENGTH_LONG
            ).show()
            gotoLastPage(false)
            // wasDestroyed lives in the companion and is set by any instance's onDestroy, so after
            // one destroy the click event is no longer logged.
            if (!wasDestroyed) {
                if (adPlaceName == "intro_v3_bottom"
                    || adPlaceName == "intro_item_v3_full"
                ) {
                    analytics.logEvent("first_open_3_intro_ad_clicked")
                }
            }
        }
    }

    override fun applyWindowInsets(v: View, top: WindowInsetsCompat): WindowInsetsCompat {
        return WindowInsetsCompat.CONSUMED
    }

    override fun onPreStart() {
        (adManager as AdmobManager).preloadAd(this, "pass_intro")
        if (showMainBottomAd) {
            ActivityViews.loadBottomAd(adManager, this, "main_bottom")
            if (ActivityViews.hasHomeItem(this)) {
                ActivityViews.loadBottomAd(adManager, this, "home_item_inline")
            }
        }
    }

    fun onGetStartedClicked(isAutoClick: Boolean) {
        if (isAutoClick) {
            analytics.logEvent("first_open_3_intro_get_start")
            analytics.logEvent("first_open_3_intro_get_start_auto")
        }

        // IntroRouter receives openNextScreen as the action to run; the auto-click events are
        // logged before it.
        IntroRouter.navigate(this) { openNextScreen() }
    }

    fun openNextScreen() {
        // Clears the global initialized flag before the next screen opens.
        BaseApp.isInitialized = false
        // Passes the shortcut target screen, which is empty if none was given, along with the
        // navigation mode from remote config.
        IntroNavigator.navigate(
            this,
            targetScreen,
            true,
            (remoteConfig as AdConfigProvider).getNavigationConfig().mode
        )
    }

    companion object IntroV3Launcher {

        var wasDestroyed = false

        /**
         * NEW_TASK with CLEAR_TASK removes the existing task, so this activity starts a fresh one.
         * An ACTION_VIEW launch also forwards its action, data URI, read permission and
         * action-type extra.
         */
        fun startFromShortcut(activity: Activity, targetScreenFromShortCut: String){
            val intent = Intent(activity, IntroV3Activity::class.java)
            val isActionView = activity.intent.action == Intent.ACTION_VIEW
            if (isActionView) {
                intent.action = Intent.ACTION_VIEW
                intent.data = activity.intent.data
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            val bundle = Bundle()
            bundle.putString("KEY_SHORTCUT_TARGET_SCREEN", targetScreenFromShortCut)
            bundle.putBoolean("KEY_IS_OPEN_FROM_CHANGE_LANGUAGE", true)
            if (isActionView) {
                bundle.putString(
                    "KEY_TYPE_ACTION_INTENT",
                    activity.intent.getStringExtra("KEY_TYPE_ACTION_INTENT")
                )
            }
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseApp.startScreen = AdSource.Intro
        // Light bar appearance asks for dark status and navigation bar icons.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = true
        enableEdgeToEdge()
        setFullscreen()
    }

    override fun onDestroy() {
        super.onDestroy()
        wasDestroyed = true
    }

    override fun onResume() {
        super.onResume()
        // shouldOpenGetStarted is not cleared in this class, so once it is set, every later resume
        // repeats the automatic get-started.
        if (shouldOpenGetStarted) {
            onGetStartedClicked(true)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Hides the system bars again on every focus change, whether focus was gained or lost.
        setFullscreen()
    }
}
