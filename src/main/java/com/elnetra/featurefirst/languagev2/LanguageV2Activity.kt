package com.elnetra.featurefirst.languagev2

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsControllerCompat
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
import app.language.flow.ScreenCallbacks
import app.screen2.AdSource
import com.elnetra.base.BaseApp
import com.elnetra.base.ui.BaseCommonActivity
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.FragmentChangeLanguageBinding
import com.elnetra.featurefirst.language.Language
import com.elnetra.featurefirst.language.LanguageGroupModel
import dagger.hilt.android.AndroidEntryPoint
import fb.ActivityViews
import fb.activityBinding
import views.ViewUtils

/**
 * The enhanced language screen: the languages with regional variants come as groups that open to
 * list them. Picking a language enables the confirm button, which applies it at once; in the
 * onboarding the screen then leads to the intro, opened from the app it just closes.
 */
@AndroidEntryPoint(BaseCommonActivity::class)
class LanguageV2Activity :
    Hilt_LanguageV2Activity<RemoteConfigViewModel, FragmentChangeLanguageBinding>(R.layout.fragment_change_language) {

    override val viewModel: RemoteConfigViewModel by viewModels()

    override val binding: FragmentChangeLanguageBinding by activityBinding { activity ->
        FragmentChangeLanguageBinding.bind(ActivityViews.getContentView(activity))
    }

    lateinit var languageV2GroupAdapter: LanguageV2GroupAdapter
        private set

    val isOnboarding: Boolean by lazy { LanguageFlow.isOnboarding(intent) }
    val shortcutTarget: String by lazy { LanguageFlow.shortcutTarget(intent) }
    private val langCfg: LanguageScreenConfig by lazy { remoteConfig.getLanguageScreenConfig() }

    /** The second bottom ad has replaced the first after a pick. */
    var adsLoaded = false
    private var introAdsRequested = false
    private var applying = false
    private var shownAdPlace = PLACE_BOTTOM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseApp.startScreen = AdSource.ChangeLanguage
        // The screen is light, so the bar icons are drawn dark.
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
        analytics.trackScreen(javaClass.simpleName)
    }

    override fun onInitialize() {
        ViewUtils.setOnSingleClick(binding.btnBack) { onBackPressedDispatcher.onBackPressed() }
        ViewUtils.setOnSingleClick(binding.btnNext) { applyLanguageAndNavigate() }
        ViewUtils.setOnSingleClick(binding.btnConfirm) { applyLanguageAndNavigate() }
        ViewUtils.setOnSingleClick(binding.btnDone) { applyLanguageAndNavigate() }
        ViewUtils.hide(binding.subtitleView)

        languageV2GroupAdapter = LanguageV2GroupAdapter().also {
            it.setHasStableIds(true)
            it.onItemClick = { onLanguagePicked() }
        }
        binding.rvLanguages.apply {
            setHasFixedSize(true)
            adapter = languageV2GroupAdapter
            layoutManager = LinearLayoutManager(this@LanguageV2Activity)
            itemAnimator = DefaultItemAnimator()
        }

        // Icon configs use the image button, text configs the text button.
        when (langCfg.state) {
            SelectionState.ApplyIconButton -> showImageButton(R.drawable.ic_change_language_apply)
            SelectionState.SaveIconButton -> showImageButton(R.drawable.ic_save_circle)
            SelectionState.TextButton -> {
                ViewUtils.show(binding.btnNext)
                ViewUtils.hide(binding.btnConfirm)
                binding.btnNext.icon = null
            }
            SelectionState.SaveTextButton -> {
                ViewUtils.show(binding.btnNext)
                ViewUtils.hide(binding.btnConfirm)
                binding.btnNext.icon = getDrawable(R.drawable.ic_save_language)
            }
        }
        langCfg.backgroundTintColor?.let { binding.btnNext.backgroundTintList = ColorStateList.valueOf(it) }
        langCfg.iconTintColor?.let {
            binding.btnNext.iconTint = ColorStateList.valueOf(it)
            binding.btnNext.setTextColor(it)
        }
        // No press animation means no elevation shadow.
        if (!langCfg.shouldAdjustLayout) binding.btnNext.stateListAnimator = null
    }

    override fun observeState() {
        super.observeState()
        collectFlow(adManager.retryLimitState) { onInlineAdEvent(it) }
        collectFlow(viewModel.uiEvents) { if (it is RemoteConfigViewModel.Next) goNext() }
    }

    override fun onDataReady() {
        // The buttons wait for a pick.
        setActionsEnabled(false)
        if (isOnboarding) {
            ViewUtils.hide(binding.btnBack)
            binding.tvTitle.setPaddingRelative(resources.getDimensionPixelSize(R.dimen.language_title_padding_start), 0, 0, 0)
        } else {
            ViewUtils.show(binding.btnBack)
        }

        // The rows are shared objects: clear what an earlier showing left on them.
        val rows = LanguageGroupModel.allRows()
        rows.forEach {
            it.finishFlow()
            it.setLoading(false)
            if (it is LanguageGroupModel) {
                it.isExpanded = false
                it.childLanguages.forEach { child ->
                    child.flagged = false
                    child.checked = false
                }
            }
        }

        // The saved app language first (by its language), then the device's, then the rest.
        val ordered = LinkedHashSet<ScreenCallbacks>()
        val saved = LanguageFlow.savedLanguageTag(this)
        if (saved.isNotBlank()) rowFor(Language.CompanionHelper.fromCode(saved) ?: Language.CompanionHelper.fromCode(saved.substringBefore('-')), rows)?.let { ordered.add(it) }
        LanguageFlow.deviceLanguages(Language.allLanguages()).forEach { language -> rowFor(language, rows)?.let { ordered.add(it) } }
        ordered.addAll(rows)
        val list = ordered.toList()
        list[0].setLoading(true)
        languageV2GroupAdapter.submitList(list)
    }

    override fun onPreStart() {
        // Ads are asked for only until a language has been applied.
        if (BaseApp.isInitialized) return
        showAdPlace(if (adsLoaded) PLACE_SECOND else PLACE_BOTTOM)
        if (!adsLoaded) ActivityViews.loadBottomAd(adManager, this, PLACE_SECOND)
        // In the onboarding the intro's ads load while the user picks.
        if (isOnboarding && !introAdsRequested) {
            introAdsRequested = true
            val introCfg = remoteConfig.getIntroductionScreenConfig()
            if (introCfg.enabled) {
                adManager.showInterstitial(this, adId = "pass_intro")
                LanguageFlow.preloadIntroAds(this, adManager, introCfg)
            }
        }
    }

    override fun onLeaveScreen() {
        ActivityViews.destroyBanner(adManager, this, PLACE_BOTTOM)
        ActivityViews.destroyBanner(adManager, this, PLACE_SECOND)
    }

    /** The bottom ad was clicked: the done button appears (for the first ad, once a language is picked). */
    override fun onAdPlaceLoaded(adPlaceName: String) {
        if (adPlaceName == PLACE_BOTTOM) {
            if (languageV2GroupAdapter.selectedLanguage() != null) ViewUtils.show(binding.btnDone)
            if (!enableCheat) analytics.logEvent("first_open_2_language_ad_clicked")
        }
        if (adPlaceName == PLACE_SECOND) {
            ViewUtils.show(binding.btnDone)
            if (!enableCheat) analytics.logEvent("first_open_2_language_ad_clicked")
        }
    }

    /** Back closes the screen only outside the onboarding. */
    override fun shouldHandleBackPress(): Boolean = true

    override fun onBackPress() {
        finishIfNotNeeded()
    }

    override fun finishIfNotNeeded() {
        if (!isOnboarding) finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shared by all instances: after the first screen is gone its ad click is not logged again.
        enableCheat = true
    }

    fun setActionsEnabled(isEnable: Boolean) {
        val alpha = if (isEnable) 1.0f else 0.5f
        binding.btnConfirm.alpha = alpha
        binding.btnConfirm.isEnabled = isEnable
        binding.btnNext.alpha = alpha
        binding.btnNext.isEnabled = isEnable
    }

    /** Applies the picked language as the app language, then moves on. */
    fun applyLanguageAndNavigate() {
        val selected = languageV2GroupAdapter.selectedLanguage() ?: return
        if (applying) return
        applying = true
        // Set before leaving, so no more ads are asked for here.
        BaseApp.isInitialized = true
        setActionsEnabled(false)
        LanguageFlow.applyLocale(this, selected.code)
        viewModel.handleEvent()
    }

    private fun goNext() {
        if (isOnboarding) {
            LanguageFlow.openNext(this, remoteConfig.getIntroductionScreenConfig(), appSettings, shortcutTarget)
        }
        finish()
    }

    private fun onLanguagePicked() {
        setActionsEnabled(true)
        // The first pick swaps the bottom ad for the second one once that is loaded.
        if (adsLoaded || BaseApp.isInitialized) return
        val ready = (adManager as? AdmobManager)?.getInlineAd(0, PLACE_SECOND)
        if ((ready is BannerAdShownEvent || ready is EditorGroupEvent) && adManager.getAdPlace(PLACE_SECOND).isEnabled()) {
            adsLoaded = true
            showAdPlace(PLACE_SECOND)
        }
    }

    private fun showImageButton(icon: Int) {
        ViewUtils.hide(binding.btnNext)
        ViewUtils.show(binding.btnConfirm)
        binding.btnConfirm.setImageResource(icon)
    }

    /** The row of [language]: its group when it has one, else its own row. */
    private fun rowFor(language: Language?, rows: List<ScreenCallbacks>): ScreenCallbacks? {
        language ?: return null
        return LanguageGroupModel.groupOf(language) ?: language.takeIf { it in rows }
    }

    private fun showAdPlace(placeName: String) {
        if (shownAdPlace != placeName) ActivityViews.destroyBanner(adManager, this, shownAdPlace)
        shownAdPlace = placeName
        ActivityViews.showBottomBanner(adManager, this, placeName)
    }

    private fun onInlineAdEvent(event: EditorActionResult) {
        if (event.retryCount != 0 || BaseApp.isInitialized) return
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

        /** Set once any instance is destroyed, and never reset. */
        private var enableCheat: Boolean = false
    }
}
