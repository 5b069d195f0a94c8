/*
 * Runs the second onboarding flow as a ViewPager2 of three content pages, with full-screen ad
 * pages spliced in at remotely configured positions unless the ad place is skipped or the user is
 * premium. onInitialize builds the page list and wires the next button, the indicator visibility
 * and the dots. observeState moves the pager off the second slot four seconds after the latest ad
 * event. onAdPlaceLoaded can jump to the last page and set adClicked, so the next onResume leaves
 * the intro. Exits from this class go through openTargetScreen, which hands launchMainScreen to
 * IntroRouter, and the page fragments read and set introAdRequested and read the shared
 * wasDestroyed flag.
 */
package com.elnetra.featurefirst.introv2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textview.MaterialTextView
import app.admob.AdmobManager
import app.remoteconfig.AdConfigProvider
import com.elnetra.base.BaseApp
import com.elnetra.base.customviews.dotsindicator.DotsIndicator
import com.elnetra.base.ui.BaseCommonActivity
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.ActivityIntroV2Binding
import dagger.hilt.android.AndroidEntryPoint
import fb.ActivityViews
import fb.activityBinding
import fb.setFullscreen
import intro.IntroViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation.IntroNavigator
import navigation.IntroRouter
import views.ViewUtils

@AndroidEntryPoint(BaseCommonActivity::class)
class IntroV2Activity :
    Hilt_IntroV2Activity<IntroViewModel, ActivityIntroV2Binding>(R.layout.activity_intro_v2) {

    override val binding by activityBinding(ActivityBindingFactory())
    override val viewModel: IntroViewModel by viewModels()
    /**
     * Empty when the launching intent carries no shortcut target, and that empty value is still
     * passed on to IntroNavigator.
     */
    private val targetScreen by lazy { intent.getStringExtra(KEY_SHORTCUT_TARGET_SCREEN) ?: "" }
    /**
     * from() always puts true here, so onPreStart loads the bottom ads whenever the activity was
     * started through from() and skips them otherwise.
     */
    private val showBottomAd by lazy { intent.getBooleanExtra(KEY_IS_OPEN_FROM_CHANGE_LANGUAGE, false) }

    var introShown = false
    /**
     * Set by IntroV2NativeFullAdFragment the first time one resumes, so its four-second
     * auto-advance is scheduled once per activity instance, not once per ad page.
     */
    var introAdRequested = false
    /**
     * Set by onAdPlaceLoaded; once it is true, every later onResume leaves the intro through
     * openTargetScreen.
     */
    var adClicked = false
    /**
     * A getter, so skip and premium state are checked again on every read instead of keeping the
     * first answer.
     */
    private val adEnabled: Boolean
        get() = !adManager.shouldSkipAd("intro_item_v2_full") && !appSettings.isPremium()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = true
        enableEdgeToEdge()
        setFullscreen()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplied on every focus change so the screen goes back to fullscreen after another
        // window has taken focus.
        setFullscreen()
    }

    override fun observeState() {
        super.observeState()
        lifecycleScope.launch {
            (adManager as AdmobManager).adEventState.collectLatest {
                // collectLatest cancels this wait when a new event arrives, so the page check runs
                // only four seconds after the latest event.
                delay(4000)
                // Move on by itself while still on the first content page
                if (binding.viewPager.currentItem == 1) {
                    binding.viewPager.setCurrentItem(2, true)
                }
            }
        }
    }

    override fun onInitialize() {
        val items =
            arrayListOf(1, 2, 3) // Initialize with non-ad items first : [1, 2, 3]
        // Get the positions where ads should be added from the configuration
        val positionsAd =
            remoteConfig.getIntroductionScreenConfig().v2FullAdIndexes
        // Add ads at specified positions if ad feature is enabled
        if (adEnabled) {
            // Inserts in list order, so each index refers to the list as it has already grown:
            // config [2, 4] turns [1, 2, 3] into [1, 102, 2, 3] and then [1, 102, 2, 104, 3]. Each
            // position must lie between 1 and the current size plus 1, or add throws.
            positionsAd.forEach { position ->
                val adjustedPosition = position - 1 // Adjust for zero-based indexing
                // Any position of 1 or more gives 101 or more, which is what the page callback
                // below uses to tell ad slots from content values 1 to 3.
                items.add(adjustedPosition, position + 100) // insert sequentially
            }
        }

        // Create a pager adapter with the vm items
        val pageAdapter =
            IntroV2PagerAdapter(supportFragmentManager, lifecycle, positionsAd, items)

        /**
         * The `offscreenPageLimit` property in the `ViewPager2` is used to configure how many pages
         * should be kept "alive" on either side of the current page.
         * This means that both the previous and the next 'n' pages are retained in memory, even if they
         * are not currently visible on the screen.
         */
        binding.viewPager.apply {
            adapter = pageAdapter
            // The full list size keeps every page alive for the whole flow, ad pages included.
            offscreenPageLimit = items.size
        }

        ViewUtils.setOnSingleClick(binding.tvNext) {
            val nextPage = binding.viewPager.currentItem + 1
            // Scroll to the next page, or leave the intro from the last one
            if (nextPage < pageAdapter.itemCount) {
                binding.viewPager.setCurrentItem(nextPage, true)
            } else {
                // Passing true makes openTargetScreen log both get-start events before routing.
                openTargetScreen(true)
            }
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Ad pages are stored as position + 100
                binding.layoutIndicator.visibility =
                    if (items[position] > 100) View.GONE else View.VISIBLE
            }
        })

        binding.dotsIndicator.setViewPager(binding.viewPager)
    }

    fun goToLastPage(smoothScroll: Boolean) {
        // Takes the size from the adapter's pageTypes, so this only works after onInitialize has
        // installed an IntroV2PagerAdapter, and any other adapter type fails the cast.
        binding.viewPager.setCurrentItem(
            (binding.viewPager.adapter as IntroV2PagerAdapter).pageTypes.size - 1,
            smoothScroll
        )
    }

    fun openTargetScreen(sendLog: Boolean) {
        if (sendLog) {
            // Both events are sent together on every logged exit, whether it comes from the next
            // button or after an ad click.
            analytics.logEvent("first_open_3_intro_get_start")
            analytics.logEvent("first_open_3_intro_get_start_auto")
        }
        // launchMainScreen is handed over as a callback, so navigation happens only when
        // IntroRouter invokes it.
        IntroRouter.navigate(this) { launchMainScreen() }
    }

    fun launchMainScreen() {
        // Cleared before navigating with the shortcut target, the flag true and the remotely
        // configured navigation mode.
        BaseApp.isInitialized = false
        IntroNavigator.navigate(
            this,
            targetScreen,
            true,
            (remoteConfig as AdConfigProvider).getNavigationConfig().mode
        )
    }

    override fun shouldHandleBackPress(): Boolean {
        return true
    }

    /**
     * Returns CONSUMED for any insets passed in, so nothing below receives them while the window
     * is edge-to-edge and fullscreen.
     */
    override fun applyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat =
        WindowInsetsCompat.CONSUMED

    override fun onPreStart() {
        (adManager as AdmobManager).preloadAd(this, "pass_intro")
        if (showBottomAd) {
            ActivityViews.loadBottomAd(adManager, this, "main_bottom")
            if (ActivityViews.hasHomeItem(this)) {
                ActivityViews.loadBottomAd(adManager, this, "home_item_inline")
            }
        }
    }

    override fun onAdPlaceLoaded(adPlaceName: String) {
        // Acts only when remote config asks for it; otherwise an ad event here changes nothing.
        if (remoteConfig.getIntroductionScreenConfig().autoMoveToNextPageAfterClickAds) {
            adClicked = true
            val msg = getString(R.string.all_welcome_to_app, getText(R.string.app_name))
            Toast.makeText(
                this,
                msg,
                Toast.LENGTH_LONG
            ).show()
            // Jumps straight to the last page without animation, and the intro itself is left only
            // at the next onResume through adClicked.
            goToLastPage(false)
            // wasDestroyed is shared by all instances and this class never resets it, so once any
            // IntroV2Activity has been destroyed these click logs stop for the rest of the
            // process.
            if (!wasDestroyed) {
                when (adPlaceName) {
                    "intro_v2_bottom", "intro_item_v2_full" -> {
                        analytics.logEvent("first_open_3_intro_ad_clicked")
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (adClicked) {
            // Reached when the user comes back after an ad click, and it sends both get-start
            // events again.
            openTargetScreen(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        wasDestroyed = true
    }

    companion object {
        /**
         * A process-wide flag that the page fragments also read to suppress their page-view logs.
         */
        var wasDestroyed = false
        const val KEY_SHORTCUT_TARGET_SCREEN = "KEY_SHORTCUT_TARGET_SCREEN"
        const val KEY_IS_OPEN_FROM_CHANGE_LANGUAGE = "KEY_IS_OPEN_FROM_CHANGE_LANGUAGE"
        fun from(
            activity: Activity, targetScreenFromShortCut: String,
        ) {
            Intent(activity, IntroV2Activity::class.java).apply {
                // For a deep-link launch, the action and data are carried over and the type extra
                // is forwarded below, so the new task receives the same link.
                if (activity.intent.action == Intent.ACTION_VIEW) {
                    action = Intent.ACTION_VIEW
                    data = activity.intent.data
                    addFlags(1)
                }
                // Starts a new task and clears the existing one, so the caller's task does not
                // stay underneath the intro.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }.also {
                it.putExtras(
                    Bundle().apply {
                        putString(KEY_SHORTCUT_TARGET_SCREEN, targetScreenFromShortCut)
                        putBoolean(KEY_IS_OPEN_FROM_CHANGE_LANGUAGE, true) // Show footer banner
                        if (activity.intent.action == Intent.ACTION_VIEW) {
                            putString(
                                "KEY_TYPE_ACTION_INTENT",
                                activity.intent.getStringExtra("KEY_TYPE_ACTION_INTENT")
                            )
                        }
                    }
                )
                activity.startActivity(it)
            }
        }
    }

    class ActivityBindingFactory : Function1<Activity, ActivityIntroV2Binding> {
        override fun invoke(activity: Activity): ActivityIntroV2Binding {
            // Each required view is looked up first so that a layout missing one fails with that
            // id's resource name instead of failing inside bind.
            val root = ActivityViews.getContentView(activity)
            val id = R.id.dots_indicator
            val dotsIndicator =
                ViewBindings.findChildViewById<DotsIndicator>(root, id)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            val id_1 = R.id.layout_indicator
            val layoutIndicator = ViewBindings.findChildViewById<RelativeLayout>(root, id_1)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id_1))
            // Throws ClassCastException if the content root is not a LinearLayoutCompat.
            val linearLayout = root as LinearLayoutCompat
            val id_2 = R.id.tv_next
            val tvNext = ViewBindings.findChildViewById<MaterialTextView>(root, id_2)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id_2))
            val id_3 = R.id.view_pager
            val viewPager2 = ViewBindings.findChildViewById<ViewPager2>(root, id_3)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id_3))
            return ActivityIntroV2Binding.bind(root)
        }
    }
}
