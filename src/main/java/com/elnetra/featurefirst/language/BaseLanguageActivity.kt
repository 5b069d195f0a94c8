/*
 * Runs the language picker screen, with its remote-config view state, its radio-list adapter and
 * its bottom banner ads. onInitialize wires the buttons and the adapter, and onDataReady then
 * builds the ordered language list and submits it: the saved language first, then the device
 * languages, then English, then every other entry. The adapter's flagged items are the shared
 * selection state. The selection listener, onPreStart, onAdPlaceLoaded, saveSelectedLanguage and
 * applySelectedLanguage all read it to choose banners, buttons and the language to apply. The two
 * banner places, "language_bottom" and "language_2_bottom", are shown, destroyed together and
 * reloaded as ads load and the selection changes.
 */
package com.elnetra.featurefirst.language

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.LocaleListCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.admob.AdmobManager
import app.ads.events.BannerAdShownEvent
import app.ads.events.EditorGroupEvent
import fb.ActivityViews
import fb.ActivityViews.getLanguage
import fb.ActivityViews.destroyBanner
import fb.launchOnLifecycle
import app.analytics.AnalyticsLogger.logEvent
import app.analytics.AnalyticsLogger.logFirstOpenEvent
import fb.ActivityViews.loadBottomAd
import fb.ActivityViews.showBottomBanner
import extensions.viewBinding
import app.language.flow.IntentExtrasLookup
import app.language.flow.LanguageStartAction
import app.language.flow.launchBannerCollector
import app.language.flow.launchNavigationCollector
import app.language.flow.applyLanguage
import app.language.flow.hideLoading
import app.language.flow.RadioLanguageAdapter
import app.language.flow.RemoteConfigViewModel
import app.language.flow.toggleBanner
import app.screen2.AdSource
import app.threading.AppExecutors
import views.setOnClick
import views.hide
import views.setVisibleIf
import views.show
import ads.config.LanguageScreenConfig
import ads.config.SelectionState
import com.elnetra.base.BaseApp
import com.elnetra.featurefirst.R
import com.elnetra.base.ui.BaseCommonActivity
import com.elnetra.featurefirst.databinding.FragmentChangeLanguageBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

@Suppress("LeakingThis")
@AndroidEntryPoint(BaseCommonActivity::class)
abstract class BaseLanguageActivity :
    Hilt_BaseLanguageActivity<RemoteConfigViewModel, FragmentChangeLanguageBinding>(
        R.layout.fragment_change_language
    ) {

    /**
     * This is a constant true, so shouldHandleBackPress always returns true.
     */
    private val adEnabled = true

    @Inject
    lateinit var executors: AppExecutors

    override val viewModel: RemoteConfigViewModel by viewModels()

    /**
     * Binds to the activity's content view, which the base constructor inflates from
     * R.layout.fragment_change_language.
     */
    override val binding: FragmentChangeLanguageBinding by viewBinding { activity: Activity ->
        FragmentChangeLanguageBinding.bind(ActivityViews.getContentView(activity))
    }

    /**
     * Assigned only in onInitialize; any code that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var supportedLanguageAdapter: RadioLanguageAdapter
        private set
    /**
     * Each intent value is looked up once, on first access, through IntentExtrasLookup with its
     * own index.
     */
    val titleText: String by lazy {
        IntentExtrasLookup(this, 1).invoke().toString()
    }
    val languageLocked: Boolean by lazy {
        // The hard cast throws if the lookup yields anything other than a Boolean, including null.
        IntentExtrasLookup(this, 2).invoke() as Boolean
    }
    val firstLaunchDone: Boolean by lazy {
        IntentExtrasLookup(this, 0).invoke() as Boolean
    }

    /**
     * Read from remote config once, on first use, so later config changes do not reach this screen
     * instance.
     */
    val viewState: LanguageScreenConfig by lazy { remoteConfig.getLanguageScreenConfig() }
    @JvmField
    var pendingLanguageChange = false
    @JvmField
    var languageApplied = false


    override fun onInitialize() {

        // Setup action buttons
        binding.btnBack.setOnClick { onBackPressed() }
        // Each button runs LanguageStartAction with its own code, and the action does the work.
        binding.btnNext.setOnClick { LanguageStartAction(this, 2)() }
        binding.btnDone.setOnClick { LanguageStartAction(this, 3)() }
        binding.btnConfirm.setOnClick { LanguageStartAction(this, 4)() }

        // Initialize adapter
        supportedLanguageAdapter = RadioLanguageAdapter(
                this,
                executors,
                viewState.itemStyle,
                viewState.showFlagIcon,
                viewState.showCheckIcon
        ).apply {
            // Stable ids let the RecyclerView keep matching item views across the full
            // notifyDataSetChanged done on every pick.
            setHasStableIds(true)
            // Selecting a language unflags all others, so at most one item is flagged at a time;
            // then the pick's buttons, banner and language_2_bottom ad follow.
            onItemSelectedListener = { language ->
                supportedLanguageAdapter.currentList.forEach { it.flagged = it == language }
                supportedLanguageAdapter.notifyDataSetChanged()
                LanguageStartAction(this@BaseLanguageActivity, 5)()
            }
        }

        // Setup RecyclerView
        binding.rvLanguages.apply {
            setHasFixedSize(true)
            adapter = this@BaseLanguageActivity.supportedLanguageAdapter
            // A grid with a span count of 1 lays the languages out as a single column.
            layoutManager = GridLayoutManager(this@BaseLanguageActivity, 1)
            itemAnimator = DefaultItemAnimator()
        }
    }

    override fun observeState() {
        super.observeState()

        // Both collectors run in lifecycleScope, so they stop with the activity. The cast throws
        // ClassCastException if adManager is not an AdmobManager.
        lifecycleScope.launch { launchBannerCollector((adManager as AdmobManager).retryLimitState) }
        lifecycleScope.launch { launchNavigationCollector((adManager as AdmobManager).adEventState) }
    }

    /**
     * Icon configs use btnConfirm and text configs use btnNext. The other button is always hidden,
     * and enabled only decides the visibility of the active one.
     */
    fun updateButtonVisibility(enabled: Boolean) {
        with(viewState) {
            when (buttonConfig) {
                SelectionState.ApplyIconButton -> {
                    hide(binding.btnNext)
                    binding.btnConfirm.setVisibleIf(enabled)
                }
                SelectionState.SaveIconButton -> {
                    hide(binding.btnNext)
                    binding.btnConfirm.setVisibleIf(enabled)
                }
                SelectionState.TextButton -> {
                    binding.btnNext.setVisibleIf(enabled)
                    hide(binding.btnConfirm)
                }
                SelectionState.SaveTextButton -> {
                    binding.btnNext.setVisibleIf(enabled)
                    hide(binding.btnConfirm)
                }
            }
        }
    }

    override fun shouldHandleBackPress(): Boolean {
        return adEnabled
    }

    /**
     * Dims both buttons to half opacity and disables them, or restores full opacity and enables
     * them; the two buttons always end up in the same state.
     */
    fun updateButtonStates(enabled: Boolean) {
        if (enabled) {
            binding.btnConfirm.alpha = 1.0f
            binding.btnConfirm.isEnabled = true
            binding.btnNext.alpha = 1.0f
            binding.btnNext.isEnabled = true
        } else {
            binding.btnConfirm.alpha = 0.5f
            binding.btnNext.alpha = 0.5f
            binding.btnNext.isEnabled = false
            binding.btnConfirm.isEnabled = false
        }
    }

    /**
     * Called when a banner place finishes loading. "language_bottom" reveals btnDone only when
     * some item is flagged, while "language_2_bottom" reveals it unconditionally. Both places then
     * have their banners destroyed through onLeaveScreen, and the place that just loaded is loaded
     * again.
     */
    override fun onAdPlaceLoaded(adPlaceName: String) {
        if (adPlaceName == "language_bottom") {
            if ((supportedLanguageAdapter.currentList.find { it.flagged }) != null) {
                show(binding.btnDone)
            }
            // activityDestroyed lives in the companion object, so a destroyed earlier instance
            // also suppresses this event.
            if (!activityDestroyed) logFirstOpenEvent(analytics, "first_open_2_language_ad_clicked")

        }
        if (adPlaceName == "language_2_bottom") {
            show(binding.btnDone)
            if (!activityDestroyed) logFirstOpenEvent(analytics, "first_open_2_language_ad_clicked")

        }
        onLeaveScreen()
        loadBottomAd(adManager, this, adPlaceName)
    }

    override fun onPreStart() {
        // applySelectedLanguage sets BaseApp.isInitialized. After that, every later onPreStart
        // returns here, skipping the logging and banner setup.
        if (BaseApp.isInitialized) return

        if (!appSettings.isPremium()) logEvent(analytics, "language_0_open")


        // The preload event is logged only if the inline ad for "language_bottom" is a
        // BannerAdShownEvent or an EditorGroupEvent.
        val adView = (adManager as AdmobManager).getInlineAd(0, "language_bottom")

        if (adView != null && (adView is BannerAdShownEvent || adView is EditorGroupEvent)) {
            if (!appSettings.isPremium())
                logEvent(analytics, "language_1_preload_success")

        }
        if (!viewState.isEnhanceScreen) {
            // Reads the adapter, so onInitialize must already have run. With a flagged language
            // the second banner place shows. Without one, "language_bottom" shows and
            // "language_2_bottom" starts loading for after a pick.
            val firstCheckedLanguage = supportedLanguageAdapter.currentList.find { it.flagged }
            if (firstCheckedLanguage != null) {
                showBottomBanner(
                    adManager,
                    this,
                    "language_2_bottom",
                )
            } else {
                showBottomBanner(
                    adManager,
                    this,
                    "language_bottom",
                )
                loadBottomAd(
                    adManager,
                    this,
                    "language_2_bottom",
                )
            }
        } else {
            // The enhance screen only ever shows the first banner place here.
            showBottomBanner(
                adManager,
                this,
                "language_bottom",
            )
        }
    }

    /**
     * Both places are always destroyed together, whichever one is showing.
     */
    override fun onLeaveScreen() {
        destroyBanner(adManager, this, "language_bottom")
        destroyBanner(adManager, this, "language_2_bottom")
    }

    /** Save: the "action_save_language" ad first; LanguageEventHandler applies the language once it is over. */
    fun saveSelectedLanguage() {
        // With no flagged item, nothing happens and no ad is requested.
        if (supportedLanguageAdapter.currentList.none { it.flagged }) return
        adManager.showAd(this, "action_save_language")
    }

    fun applySelectedLanguage() {
        // Only a flagged item counts. An item that is merely checked, as the first entry is on a
        // non-enhance screen, does not.
        val selectedLanguages = supportedLanguageAdapter.currentList.find { it.flagged }

        if (selectedLanguages == null) return

        // Mark as initialized
        BaseApp.isInitialized = true

        launchOnLifecycle { applyLanguage(selectedLanguages) }
    }

    override fun onBackPress() {
        // Back closes the screen only when neither firstLaunchDone nor languageLocked is set; in
        // every other case this method does nothing.
        if (!firstLaunchDone && !languageLocked) {
            finish()
        }
    }

    override fun onDataReady() {

        // Same condition as onBackPress, so btnBack is shown exactly when it can close the screen.
        if (!firstLaunchDone && !languageLocked) {
            show(binding.btnBack)
        } else {
            hide(binding.btnBack)
            // With btnBack hidden, the title gets a start padding of R.dimen._20dp.
            binding.tvTitle.setPaddingRelative(resources.getDimensionPixelSize(R.dimen._20dp), 0, 0, 0)
        }

        // Icon configs set the image on btnConfirm, and text configs set or clear the icon on
        // btnNext.
        when (viewState.buttonConfig) {
            SelectionState.ApplyIconButton -> {
                binding.btnConfirm.setImageResource(R.drawable.ic_change_language_apply)
            }

            SelectionState.SaveIconButton -> {
                binding.btnConfirm.setImageResource(R.drawable.ic_save_circle)
            }

            SelectionState.TextButton -> {
                binding.btnNext.setIcon(null)
            }

            SelectionState.SaveTextButton -> {
                val icon = getDrawable(R.drawable.ic_save_language)
                binding.btnNext.setIcon(icon)
            }
        }
        // A null colour leaves the layout's own tint.
        viewState.buttonBackgroundColor?.let {
            binding.btnNext.backgroundTintList = ColorStateList.valueOf(it)

        }

        // One content colour drives both the icon tint and the text of btnNext.
        viewState.buttonContentColor?.let {
            val color = it
            binding.btnNext.setIconTint(ColorStateList.valueOf(color))
            binding.btnNext.setTextColor(color)
        }
        if (!viewState.buttonShadowEnabled) {

            // Removing the state-list animator drops the button's elevation animation, and so its
            // shadow.
            binding.btnNext.stateListAnimator = null
        }

        // Subscribers and the enhance screen start with enabled buttons, otherwise they start disabled
        if (appSettings.isPremium()) {
            updateButtonStates(true)
            updateButtonVisibility(true)
        } else {
            if (viewState.isEnhanceScreen) {
                updateButtonStates(true)
                // On the enhance screen, buttons start enabled and their visibility is left as the
                // layout set it.
                launchOnLifecycle { toggleBanner() }
            } else {
                updateButtonStates(false)
                // hideButtonUntilSelected hides the active button until a pick; otherwise it shows
                // but stays disabled.
                if (viewState.hideButtonUntilSelected) {
                    updateButtonVisibility(false)
                } else {
                    updateButtonVisibility(true)
                }

            }
        }

        // The entries are the shared Language objects themselves, so flags left from an earlier
        // pass or screen are cleared before a new one is chosen.
        val allLanguages = Language.ALL_LANGUAGES.filterNotNull()
        (allLanguages).forEach { language ->
            language.flagged = false
            language.checked = false
        }

        // A LinkedHashSet keeps first-insertion order and drops later duplicates. For example,
        // with saved language L and device locales en-GB then fr-FR, the result is L, EnglishGb if
        // listed, English, French, then all the remaining entries.
        val languagesToSet = LinkedHashSet<Language>()

        val langCode = getLanguage(this)

        // A blank saved code skips this step; a code that matches no entry adds nothing.
        if (!langCode.isBlank()) {
            (allLanguages).find { it.code == langCode }?.let {
                languagesToSet.add(it)
            }
        }

        // Suggest the device's languages, with the regional variant first where one is supported
        val deviceLanguages = LinkedHashSet<Language>()
        // These are the user's preferred locales in preference order, so the first device language
        // ranks highest. Null entries are skipped.
        val localeList = LocaleListCompat.getAdjustedDefault()
        val supportedCodes = allLanguages.map { it.code }
        for (index in 0 until localeList.size()) {
            val locale = localeList.get(index) ?: continue
            val language = locale.language.lowercase(Locale.ROOT)
            // A locale is considered only if its bare language code equals some entry's code; the
            // region alone never matches.
            if (!supportedCodes.contains(language)) continue
            val region = locale.country.lowercase(Locale.ROOT)
            // Each regional variant is added before its base language, so it ranks above the base.
            when (language) {
                "zh" -> {
                    when (region) {
                        "tw" -> deviceLanguages.add(Language.ChineseTaiwan.INSTANCE)
                        "sg" -> deviceLanguages.add(Language.ChineseSingapore.INSTANCE)
                        "hk" -> deviceLanguages.add(Language.ChineseHongKong.INSTANCE)
                    }
                    deviceLanguages.add(Language.ChineseChina.INSTANCE)
                }
                "pt" -> {
                    if (region == "br" && allLanguages.contains(Language.PortugueseBrazil.INSTANCE)) {
                        deviceLanguages.add(Language.PortugueseBrazil.INSTANCE)
                    }
                    deviceLanguages.add(Language.Portuguese.INSTANCE)
                }
                "fr" -> {
                    if (region == "ca" && allLanguages.contains(Language.FrenchCa.INSTANCE)) {
                        deviceLanguages.add(Language.FrenchCa.INSTANCE)
                    }
                    deviceLanguages.add(Language.French.INSTANCE)
                }
                "es" -> {
                    when (region) {
                        "ar" -> if (allLanguages.contains(Language.SpanishAr.INSTANCE)) {
                            deviceLanguages.add(Language.SpanishAr.INSTANCE)
                        }
                        "mx" -> if (allLanguages.contains(Language.SpanishMx.INSTANCE)) {
                            deviceLanguages.add(Language.SpanishMx.INSTANCE)
                        }
                        "us" -> if (allLanguages.contains(Language.SpanishUs.INSTANCE)) {
                            deviceLanguages.add(Language.SpanishUs.INSTANCE)
                        }
                    }
                    deviceLanguages.add(Language.Spanish.INSTANCE)
                }
                "en" -> {
                    when (region) {
                        "au" -> if (allLanguages.contains(Language.EnglishAu.INSTANCE)) {
                            deviceLanguages.add(Language.EnglishAu.INSTANCE)
                        }
                        "ca" -> if (allLanguages.contains(Language.EnglishCa.INSTANCE)) {
                            deviceLanguages.add(Language.EnglishCa.INSTANCE)
                        }
                        "gb" -> if (allLanguages.contains(Language.EnglishGb.INSTANCE)) {
                            deviceLanguages.add(Language.EnglishGb.INSTANCE)
                        }
                        "in" -> if (allLanguages.contains(Language.EnglishIn.INSTANCE)) {
                            deviceLanguages.add(Language.EnglishIn.INSTANCE)
                        }
                        "za" -> if (allLanguages.contains(Language.EnglishZa.INSTANCE)) {
                            deviceLanguages.add(Language.EnglishZa.INSTANCE)
                        }
                    }
                    deviceLanguages.add(Language.English.INSTANCE)
                }
                else -> {
                    // Languages without a regional branch are matched by code and added only if
                    // the match is in the list.
                    val matched = Language.CompanionHelper.fromCode(language)
                    if (matched != null && allLanguages.contains(matched)) {
                        deviceLanguages.add(matched)
                    }
                }
            }
        }

        languagesToSet.addAll(deviceLanguages)
        // English is always added, so the list is never empty and index 0 below always exists.
        languagesToSet.add(Language.English.INSTANCE)
        languagesToSet.addAll(allLanguages)
        val orderedLanguages = languagesToSet.toMutableList()

        if (viewState.isEnhanceScreen) {
            // The enhance screen pre-selects the top entry by flagging it. Otherwise the entry is
            // only checked, which keeps the selection-dependent paths inactive until the user
            // picks.
            orderedLanguages[0].flagged = true
        } else {
            orderedLanguages[0].checked = true
        }

        supportedLanguageAdapter.submitList(orderedLanguages)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Records this screen as the start screen in BaseApp.
        BaseApp.startScreen = AdSource.ChangeLanguage

        WindowInsetsControllerCompat(window, window.decorView).apply {
            // Light bar appearance asks the system for dark status and navigation bar icons.
            isAppearanceLightNavigationBars = true
            isAppearanceLightStatusBars = true
        }


        // The screen is tracked here and again on every window focus change.
        analytics.trackScreen(javaClass.simpleName)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Set after super.onDestroy. Because the flag is in the companion object, every instance
        // sees it.
        activityDestroyed = true

    }

    override fun onResume() {
        super.onResume()
        // hideLoading runs on resume only for the enhance screen with reloadOnResume set.
        if (viewState.isEnhanceScreen && viewState.reloadOnResume) {
            lifecycleScope.launch { hideLoading() }

        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        analytics.trackScreen(javaClass.simpleName)

    }
    companion object {
        @JvmField
        var activityDestroyed = false
    }
}
