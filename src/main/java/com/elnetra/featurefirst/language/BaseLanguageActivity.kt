package com.elnetra.featurefirst.language

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import ads.config.LanguageScreenConfig
import ads.config.SelectionState
import app.admob.AdmobManager
import app.ads.events.AdRequestEvent
import app.ads.events.AdUnavailableEvent
import app.ads.events.BannerAdShownEvent
import app.ads.events.EditorActionResult
import app.ads.events.EditorGroupEvent
import app.ads.events.NativeAdRequestEvent
import app.language.flow.LanguageFlow
import app.language.flow.RemoteConfigViewModel
import app.screen2.AdSource
import com.elnetra.base.BaseApp
import com.elnetra.base.ui.BaseCommonActivity
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.FragmentChangeLanguageBinding
import dagger.hilt.android.AndroidEntryPoint
import fb.ActivityViews
import fb.activityBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import views.ViewUtils

/**
 * The language screen: lists the languages (the current one, then the device's, then English and
 * the rest), lets the user pick one and applies it. In the onboarding (opened from the splash or
 * back from the intro) it then leads to the intro; opened from the app it just closes.
 */
@AndroidEntryPoint(BaseCommonActivity::class)
abstract class BaseLanguageActivity :
    Hilt_BaseLanguageActivity<RemoteConfigViewModel, FragmentChangeLanguageBinding>(R.layout.fragment_change_language) {

    override val viewModel: RemoteConfigViewModel by viewModels()

    override val binding: FragmentChangeLanguageBinding by activityBinding { activity ->
        FragmentChangeLanguageBinding.bind(ActivityViews.getContentView(activity))
    }

    lateinit var supportedLanguageAdapter: LanguageAdapter
        private set

    val isOnboarding: Boolean by lazy { LanguageFlow.isOnboarding(intent) }
    val shortcutTarget: String by lazy { LanguageFlow.shortcutTarget(intent) }
    val viewState: LanguageScreenConfig by lazy { remoteConfig.getLanguageScreenConfig() }

    /** The second bottom ad ("language_2_bottom") has replaced the first after a pick. */
    var pendingLanguageChange = false

    /** "language_2_preload_success" was logged. */
    var languageApplied = false

    /** The ad place whose ad the bottom container shows. */
    private var shownAdPlace = PLACE_BOTTOM
    private var applying = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseApp.startScreen = AdSource.ChangeLanguage
        // The screen is light, so the bar icons are drawn dark.
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightNavigationBars = true
            isAppearanceLightStatusBars = true
        }
        analytics.trackScreen(javaClass.simpleName)
    }

    override fun onInitialize() {
        ViewUtils.setOnSingleClick(binding.btnBack) { onBackPressedDispatcher.onBackPressed() }
        ViewUtils.setOnSingleClick(binding.btnNext) { onSaveClicked(primary = true) }
        ViewUtils.setOnSingleClick(binding.btnConfirm) { onSaveClicked(primary = true) }
        ViewUtils.setOnSingleClick(binding.btnDone) { onSaveClicked(primary = false) }

        supportedLanguageAdapter = LanguageAdapter(viewState.itemStyle, viewState.showFlagIcon, viewState.showCheckIcon).apply {
            // Stable ids keep the rows in place when they are redrawn after a pick.
            setHasStableIds(true)
            onItemSelectedListener = { onLanguagePicked() }
        }
        binding.rvLanguages.apply {
            setHasFixedSize(true)
            adapter = supportedLanguageAdapter
            layoutManager = LinearLayoutManager(this@BaseLanguageActivity)
            itemAnimator = DefaultItemAnimator()
        }
    }

    override fun observeState() {
        super.observeState()
        collectFlow(adManager.retryLimitState) { onInlineAdEvent(it) }
        collectFlow(viewModel.uiEvents) { if (it is RemoteConfigViewModel.Next) goNext() }
    }

    override fun onDataReady() {
        if (isOnboarding) {
            // Without the back button the title gets a start padding of its own.
            ViewUtils.hide(binding.btnBack)
            binding.tvTitle.setPaddingRelative(resources.getDimensionPixelSize(R.dimen.language_title_padding_start), 0, 0, 0)
        } else {
            ViewUtils.show(binding.btnBack)
        }

        when (viewState.buttonConfig) {
            SelectionState.ApplyIconButton -> binding.btnConfirm.setImageResource(R.drawable.ic_change_language_apply)
            SelectionState.SaveIconButton -> binding.btnConfirm.setImageResource(R.drawable.ic_save_circle)
            SelectionState.TextButton -> binding.btnNext.icon = null
            SelectionState.SaveTextButton -> binding.btnNext.icon = getDrawable(R.drawable.ic_save_language)
        }
        viewState.buttonBackgroundColor?.let { binding.btnNext.backgroundTintList = ColorStateList.valueOf(it) }
        viewState.buttonContentColor?.let {
            binding.btnNext.iconTint = ColorStateList.valueOf(it)
            binding.btnNext.setTextColor(it)
        }
        // No press animation means no elevation shadow.
        if (!viewState.buttonShadowEnabled) binding.btnNext.stateListAnimator = null

        // The languages are shared objects: clear what an earlier showing left on them.
        val allLanguages = Language.allLanguages()
        allLanguages.forEach {
            it.flagged = false
            it.checked = false
        }
        val ordered = LinkedHashSet<Language>()
        val saved = LanguageFlow.savedLanguageTag(this)
        if (saved.isNotBlank()) allLanguages.firstOrNull { it.code.equals(saved, ignoreCase = true) }?.let { ordered.add(it) }
        ordered.addAll(LanguageFlow.deviceLanguages(allLanguages))
        ordered.add(Language.English.INSTANCE)
        ordered.addAll(allLanguages)
        val list = ordered.toList()

        // Premium users and the enhanced screen start with a language picked; otherwise the first
        // one only gets the hint and the buttons wait for a pick.
        if (appSettings.isPremium() || viewState.isEnhanceScreen) {
            list[0].flagged = true
            updateButtonStates(true)
            updateButtonVisibility(true)
        } else {
            list[0].checked = true
            updateButtonStates(false)
            updateButtonVisibility(!viewState.hideButtonUntilSelected)
        }
        supportedLanguageAdapter.submitList(list)
    }

    override fun onPreStart() {
        // Once a language was applied no more ads are asked for here.
        if (BaseApp.isInitialized || applying) return
        if (!appSettings.isPremium()) {
            if (!activityDestroyed) analytics.logEvent("language_0_open")
            if (isInlineAdReady(PLACE_BOTTOM) && !activityDestroyed) analytics.logEvent("language_1_preload_success")
        }
        if (viewState.isEnhanceScreen || viewState.singleLanguageScreen) {
            showAdPlace(PLACE_BOTTOM)
        } else if (supportedLanguageAdapter.selectedLanguage() != null || pendingLanguageChange) {
            showAdPlace(PLACE_SECOND)
        } else {
            showAdPlace(PLACE_BOTTOM)
            ActivityViews.loadBottomAd(adManager, this, PLACE_SECOND)
        }
    }

    override fun onLeaveScreen() {
        ActivityViews.destroyBanner(adManager, this, PLACE_BOTTOM)
        ActivityViews.destroyBanner(adManager, this, PLACE_SECOND)
    }

    /** The bottom ad was clicked: its ad is dropped and a fresh one loaded for the next showing. */
    override fun onAdPlaceLoaded(adPlaceName: String) {
        if (adPlaceName != PLACE_BOTTOM && adPlaceName != PLACE_SECOND) return
        if (adPlaceName == PLACE_SECOND || supportedLanguageAdapter.selectedLanguage() != null) {
            ViewUtils.show(binding.btnDone)
        }
        if (!activityDestroyed) analytics.logEvent("first_open_2_language_ad_clicked")
        onLeaveScreen()
        ViewUtils.hide(binding.layoutBannerNative)
        ActivityViews.loadBottomAd(adManager, this, adPlaceName)
    }

    /** Back closes the screen only outside the onboarding, where the back button shows. */
    override fun shouldHandleBackPress(): Boolean = true

    override fun onBackPress() {
        if (!isOnboarding && !applying) finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shared by all instances: after the first screen is gone its events are not logged again.
        activityDestroyed = true
    }

    fun updateButtonVisibility(visible: Boolean) {
        // Icon configs use btnConfirm and text configs btnNext; the other one stays hidden.
        when (viewState.buttonConfig) {
            SelectionState.ApplyIconButton, SelectionState.SaveIconButton -> {
                ViewUtils.hide(binding.btnNext)
                ViewUtils.setVisible(binding.btnConfirm, visible)
            }
            SelectionState.TextButton, SelectionState.SaveTextButton -> {
                ViewUtils.setVisible(binding.btnNext, visible)
                ViewUtils.hide(binding.btnConfirm)
            }
        }
    }

    /** Disabled buttons show at half opacity. */
    fun updateButtonStates(enabled: Boolean) {
        val alpha = if (enabled) 1.0f else 0.5f
        binding.btnConfirm.alpha = alpha
        binding.btnConfirm.isEnabled = enabled
        binding.btnNext.alpha = alpha
        binding.btnNext.isEnabled = enabled
    }

    private fun onLanguagePicked() {
        updateButtonStates(true)
        updateButtonVisibility(true)
        // The first pick swaps the bottom ad for the second one once that is loaded.
        if (pendingLanguageChange || viewState.singleLanguageScreen || BaseApp.isInitialized) return
        if (isInlineAdReady(PLACE_SECOND) && adManager.getAdPlace(PLACE_SECOND).isEnabled()) {
            if (!languageApplied && !appSettings.isPremium()) {
                languageApplied = true
                analytics.trackEvent("language_2_preload_success")
            }
            pendingLanguageChange = true
            showAdPlace(PLACE_SECOND)
        }
    }

    private fun onSaveClicked(primary: Boolean) {
        if (!activityDestroyed) {
            analytics.logEvent("first_open_2_language_save_clicked")
            analytics.logEvent(
                if (primary) "first_open_2_language_save_primary_clicked" else "first_open_2_language_save_secondary_clicked",
            )
        }
        applySelectedLanguage()
    }

    /**
     * Applies the picked language: the list shrinks to it, an "applying" state shows for three
     * seconds (while the intro's ads load, in the onboarding), then the app language changes and
     * the screen moves on.
     */
    fun applySelectedLanguage() {
        val selected = supportedLanguageAdapter.selectedLanguage() ?: return
        if (applying) return
        applying = true
        BaseApp.isInitialized = true
        if (isOnboarding) LanguageFlow.preloadIntroAds(this, adManager, remoteConfig.getIntroductionScreenConfig())
        supportedLanguageAdapter.submitList(listOf(selected))
        updateButtonStates(false)
        ViewUtils.hide(binding.headerView)
        ViewUtils.hide(binding.subtitleView)
        ViewUtils.hide(binding.btnDone)
        ViewUtils.hide(binding.layoutBannerNative)
        ViewUtils.show(binding.layoutLoading)
        lifecycleScope.launch {
            delay(APPLY_DELAY_MILLIS)
            LanguageFlow.applyLocale(this@BaseLanguageActivity, selected.code)
            viewModel.handleEvent()
        }
    }

    /** Onboarding: on to the intro (or home); otherwise back where the screen was opened from. */
    private fun goNext() {
        if (isOnboarding) {
            LanguageFlow.openNext(this, remoteConfig.getIntroductionScreenConfig(), appSettings, shortcutTarget)
        }
        finish()
    }

    private fun showAdPlace(placeName: String) {
        if (shownAdPlace != placeName) ActivityViews.destroyBanner(adManager, this, shownAdPlace)
        shownAdPlace = placeName
        ActivityViews.showBottomBanner(adManager, this, placeName)
    }

    private fun isInlineAdReady(placeName: String): Boolean {
        val ad = (adManager as? AdmobManager)?.getInlineAd(0, placeName)
        return ad is BannerAdShownEvent || ad is EditorGroupEvent
    }

    private fun onInlineAdEvent(event: EditorActionResult) {
        if (event.retryCount != 0 || applying) return
        val place = when (event) {
            is AdRequestEvent -> event.adPlace.placeName()
            is BannerAdShownEvent -> event.adPlace.placeName()
            is NativeAdRequestEvent -> event.adPlace.placeName()
            is EditorGroupEvent -> event.adPlace.placeName()
            is AdUnavailableEvent -> event.placeName
        }
        if (place != shownAdPlace) return
        when (event) {
            is BannerAdShownEvent, is EditorGroupEvent -> showInlineAd(binding.layoutBannerNative, event)
            is AdUnavailableEvent -> ViewUtils.hide(binding.layoutBannerNative)
            else -> Unit
        }
    }

    companion object {
        const val PLACE_BOTTOM = "language_bottom"
        const val PLACE_SECOND = "language_2_bottom"
        private const val APPLY_DELAY_MILLIS = 3000L

        /** Set once any language screen is destroyed, and never reset. */
        @JvmStatic
        var activityDestroyed = false
    }
}
