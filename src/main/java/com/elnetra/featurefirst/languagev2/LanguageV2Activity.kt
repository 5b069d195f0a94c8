/*
 * Shows the app-language picker, orders its entries and applies the chosen one as the per-app
 * locale. onInitialize wires the buttons and adapter and styles the action button from remote
 * config. onPreStart loads the banner ads and, on a first run, preloads the intro screen's ads.
 * onDataReady resets the shared language models and submits the ordered list. saveLanguage shows
 * the "action_save_language" ad, and applyLanguageAndNavigate sets the locale and moves on. The
 * flags isFromSplash and isFirstLaunch mark the first-run path; they choose whether the back
 * button shows, whether intro ads are preloaded and where the screen goes after saving.
 */
package com.elnetra.featurefirst.languagev2

import com.elnetra.featurefirst.intro.IntroActivity
import com.elnetra.featurefirst.introv2.IntroV2Activity
import com.elnetra.featurefirst.introv3.IntroV3Activity
import app.admob.AdmobManager
import app.language.LanguageAdapter2
import app.language.LanguageCreatedObserver
import app.language.LanguageSecondObserver
import app.language.flow.LanguageFlow
import app.language.flow.RemoteConfigViewModel
import app.language.flow.ScreenCallbacks
import app.launchers.LanguageLauncher
import com.elnetra.featurefirst.R
import app.resources2.DrawableIds
import app.screen2.AdSource
import ads.config.SelectionState
import android.app.Activity
import android.app.LocaleManager
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.LocaleList

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.elnetra.base.BaseApp
import com.elnetra.base.ui.BaseCommonActivity
import com.elnetra.featurefirst.databinding.FragmentChangeLanguageBinding
import com.elnetra.featurefirst.language.Language
import com.elnetra.featurefirst.language.LanguageGroupModel

import dagger.hilt.android.AndroidEntryPoint
import views.setOnClick
import views.hide
import views.show

import extensions.viewBinding
import fb.ActivityViews
import fb.ActivityViews.getLanguage
import app.threading.AppExecutors
import javax.inject.Inject
import kotlinx.coroutines.launch

import ui.decoration.ListSpacingItemDecoration

@AndroidEntryPoint(BaseCommonActivity::class)
class LanguageV2Activity :
    Hilt_LanguageV2Activity<RemoteConfigViewModel, FragmentChangeLanguageBinding>(
        R.layout.fragment_change_language
    ) {
    /**
     * Reads the KEY_BACK_FROM_INTRODUCTION extra on first access and defaults to false when it is
     * absent.
     */
    val isFirstLaunch by lazy { intent.getBooleanExtra(LanguageLauncher.KEY_BACK_FROM_INTRODUCTION, false) }

    val isFromSplash by lazy { intent.getBooleanExtra(LanguageLauncher.KEY_IS_OPEN_FROM_SPLASH, false) }
    /**
     * Can be null; the intro screens get it as an empty string, while LanguageFlow.openNextScreen
     * gets it unchanged.
     */
    val localeTag by lazy {
        intent.getStringExtra(LanguageLauncher.KEY_SHORTCUT_TARGET_SCREEN)
    }
    var pendingRefresh: Boolean = false
    var pendingNavigation: Boolean = false
    var adsLoaded: Boolean = false
    val shouldShowAd: Boolean = true

    @Inject
    lateinit var executors: AppExecutors

    /**
     * bind() attaches to the view that ActivityViews.getContentView returns instead of inflating a
     * new one.
     */
    override val binding: FragmentChangeLanguageBinding by viewBinding { activity: Activity ->
        FragmentChangeLanguageBinding.bind(ActivityViews.getContentView(activity))
    }

    lateinit var languageV2GroupAdapter: LanguageAdapter2

    private val languageViewModel by viewModels<RemoteConfigViewModel>()

    /**
     * Hands the activity-scoped RemoteConfigViewModel to the base class through the abstract
     * property.
     */
    override val viewModel: RemoteConfigViewModel get() = languageViewModel

    override fun observeState() {
        super.observeState()

        // The inline ads of the screen's places are shown as they load.
        lifecycleScope.launch {
            LanguageCreatedObserver(this@LanguageV2Activity, adManager.retryLimitState, this@LanguageV2Activity).run()
        }
        // The save ad's end applies the language.
        lifecycleScope.launch {
            LanguageSecondObserver(this@LanguageV2Activity, (adManager as AdmobManager).adEventState, this@LanguageV2Activity).run()
        }
    }

    /**
     * All three action buttons lead to saveLanguage. langCfg.state decides whether btnNext or
     * btnConfirm is visible, and btnDone only appears in onAdPlaceLoaded.
     */
    override fun onInitialize() {

        binding.btnBack.setOnClick {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.btnNext.setOnClick {
            saveLanguage()
        }
        binding.btnDone.setOnClick {
            saveLanguage()
        }
        binding.btnConfirm.setOnClick {
            saveLanguage()
        }

        languageV2GroupAdapter =
            LanguageAdapter2(executors).also {
                // Stable ids require the adapter to give each language a unique id that does not
                // change between lists.
                it.setHasStableIds(true)
                // Choosing a language re-enables the action buttons that onDataReady turned off.
                it.languageActions = {
                    setActionsEnabled(true)
                }
                it.groupActions = {
                    pendingRefresh = true
                }
            }


        binding.rvLanguages.apply {
            setHasFixedSize(true)
            adapter = languageV2GroupAdapter
            // A span count of 1 lays the list out as a single column.
            layoutManager = GridLayoutManager(context, 1)
            addItemDecoration(
                ListSpacingItemDecoration(
                    resources.getDimensionPixelSize(R.dimen._16dp),
                    resources.getDimensionPixelSize(R.dimen._16dp)
                )
            )
            itemAnimator = DefaultItemAnimator()
        }

        val langCfg = remoteConfig.getLanguageScreenConfig()

        // The two icon states show btnConfirm with a different image, and the two text states show
        // btnNext with no icon or with the save icon.
        when (langCfg.state) {
            SelectionState.ApplyIconButton -> {
                binding.btnNext.hide()
                binding.btnConfirm.show()
                binding.btnConfirm.setImageResource(DrawableIds.ic_change_language_apply)
            }

            SelectionState.SaveIconButton -> {
                binding.btnNext.hide()
                binding.btnConfirm.show()
                binding.btnConfirm.setImageResource(DrawableIds.ic_save_circle)
            }

            SelectionState.TextButton -> {
                binding.btnNext.show()
                binding.btnConfirm.hide()
                binding.btnNext.setIcon(null)
            }

            SelectionState.SaveTextButton -> {
                binding.btnNext.show()
                binding.btnConfirm.hide()
                binding.btnNext.setIcon(getDrawable(DrawableIds.ic_save_language))
            }
        }

        // The tint applies only to btnNext. When the config gives no value, the layout's own tint
        // stays.
        langCfg.backgroundTintColor?.let { color ->
            val c = color.toInt()
            binding.btnNext.backgroundTintList = ColorStateList.valueOf(c)
        }

        langCfg.iconTintColor?.let { color ->
            val c = color.toInt()
            binding.btnNext.iconTint = ColorStateList.valueOf(c)
            binding.btnNext.setTextColor(c)
        }

        // Clearing stateListAnimator removes the button's press and elevation animation.
        if (!langCfg.shouldAdjustLayout) {
            binding.btnNext.stateListAnimator = null
        }
    }

    /**
     * For "language_bottom", btnDone appears only if an item is already ready. For
     * "language_2_bottom", it appears unconditionally. Logging is skipped once enableCheat has
     * turned true.
     */
    override fun onAdPlaceLoaded(adPlaceName: String) {
        if (adPlaceName == "language_bottom") {
            val isFullLoaded = languageV2GroupAdapter.currentList.firstOrNull { it.isReady() }
            if (isFullLoaded != null) {
                binding.btnDone.show()
            }
            if (!enableCheat) {
                analytics.logEvent("first_open_2_language_ad_clicked")
            }
        }
        if (adPlaceName == "language_2_bottom") {
            binding.btnDone.show()
            if (!enableCheat) {
                analytics.logEvent("first_open_2_language_ad_clicked")
            }
        }
    }

    /**
     * The whole block is skipped once BaseApp.isInitialized is true, and applyLanguageAndNavigate
     * sets it. After a language has been applied in this process, coming back here loads no ads.
     */
    override fun onPreStart() {
        if (!BaseApp.isInitialized) {
            ActivityViews.showBottomBanner(adManager, this, "language_bottom")
            adsLoaded = false

            ActivityViews.loadBottomAd(adManager, this, "language_2_bottom")
            ActivityViews.loadBottomAd(adManager, this, "language_3_bottom")

            if (isFromSplash || isFirstLaunch) {
                val introCfg = remoteConfig.getIntroductionScreenConfig()
                if (introCfg.enabled) {
                    (adManager as AdmobManager).preloadAd(this, "pass_intro")

                    // Versions 2 and 3 load one inline ad per configured index; for example,
                    // v2BottomAdIndexes of [0, 2] makes two "intro_v2_bottom" calls with pos 0 and
                    // 2. Any other version loads a single "intro_bottom" ad.
                    when (introCfg.version) {
                        2 -> {
                            introCfg.v2BottomAdIndexes.forEach { pos: Int ->
                                adManager.loadInlineAd(this, "intro_v2_bottom", false, pos)
                            }
                            introCfg.v2FullAdIndexes.forEach { pos: Int ->
                                adManager.loadInlineAd(this, "intro_item_v2_full", false, pos)
                            }
                        }

                        3 -> {
                            introCfg.v3BottomAdIndexes.forEach { pos: Int ->
                                adManager.loadInlineAd(this, "intro_v3_bottom", false, pos)
                            }

                            introCfg.v3FullAdIndexes.forEach { pos: Int ->
                                adManager.loadInlineAd(this, "intro_item_v3_full", false, pos)
                            }
                        }

                        else -> {
                            ActivityViews.loadBottomAd(adManager, this, "intro_bottom")
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the three language banners are destroyed; the intro ads loaded in onPreStart are not
     * touched here.
     */
    override fun onLeaveScreen() {
        ActivityViews.destroyBanner(adManager, this, "language_bottom")
        ActivityViews.destroyBanner(adManager, this, "language_2_bottom")
        ActivityViews.destroyBanner(adManager, this, "language_3_bottom")
    }

    /**
     * A disabled button is dimmed to half alpha. btnDone is never changed here.
     */
    fun setActionsEnabled(isEnable: Boolean) {
        if (isEnable) {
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        BaseApp.startScreen = AdSource.ChangeLanguage

        // Light bars make the system draw dark status and navigation icons.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = true
        analytics.trackScreen(javaClass.simpleName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // enableCheat lives in the companion, so once any instance has been destroyed, every later
        // instance in the same process skips the ad-place logging.
        enableCheat = true
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs on both gaining and losing focus, so the screen is tracked more than once beyond
        // the call in onCreate.
        analytics.trackScreen(javaClass.simpleName)
    }

    /**
     * The language models are shared instances in LanguageGroupModel, so loading, expansion and
     * child selection from an earlier visit are cleared before reuse.
     */
    override fun onDataReady() {
        setActionsEnabled(false)
        if (isFromSplash || isFirstLaunch) {
            binding.btnBack.hide()
            binding.tvTitle.setPaddingRelative(resources.getDimensionPixelSize(R.dimen._20dp), 0, 0, 0)
        } else {
            binding.btnBack.show()
        }
        val topLanguages = LanguageGroupModel.ALL_LANGUAGES
        topLanguages.forEach {
            it.finishFlow()
            it.setLoading(false)
            if (it is LanguageGroupModel) {
                it.isExpanded = false
                it.childLanguages.forEach { it.flagged = false; it.checked = false }
            }
        }

        // 1. Get the language currently saved for the app
        val appLanguageTag = getLanguage(this)
        // Only the part before the first hyphen is matched against titles; for example, "pt-BR"
        // gives "pt". A blank tag means no saved entry.
        val savedLanguage = if (!appLanguageTag.isBlank()) {
            val savedCode = appLanguageTag.split("-")[0]
            topLanguages.firstOrNull { it.getTitle() == savedCode }
        } else {
            null
        }

        // 2. Get All Device Supported Languages
        val supportedLanguages: List<ScreenCallbacks> = getDeviceSupportedLanguages(topLanguages)

        // 3. Combine and Order
        // Priority 1: Saved app language
        // Priority 2: Languages from the device locale list
        // Priority 3: The Static Top List
        val orderedList =
            LinkedHashSet<ScreenCallbacks>().also { set ->
                savedLanguage?.let { set.add(it) }
                // LinkedHashSet keeps the first position of each entry and drops repeats. For
                // example, with saved "pt" and device locales [es, en], the list starts pt, es,
                // en, followed by the rest of the static list in its own order.
                set.addAll(supportedLanguages)
                set.addAll(topLanguages)
            }.toMutableList()

        // 4. Update Adapter
        orderedList[0].setLoading(true)
        // orderedList[0] assumes ALL_LANGUAGES is not empty; an empty list would make it throw.
        languageV2GroupAdapter.submitList(orderedList)
    }

    /**
     * Walks the adjusted default locale list in the user's order and keeps only codes that some
     * top-level entry has as its title.
     */
    private fun getDeviceSupportedLanguages(topLanguages: List<ScreenCallbacks>): List<ScreenCallbacks> {
        // Language codes offered by the static list
        val availableCodes = topLanguages.map { it.getTitle() }
        val foundLanguages = LinkedHashSet<ScreenCallbacks>()

        val deviceLocales = LocaleListCompat.getAdjustedDefault()

        // Iterate through user's device languages (e.g. ar, zh, es, en)
        for (i in 0 until deviceLocales.size()) {
            
            deviceLocales.get(i)?.let {
                
                val langCode = it.language
                if (availableCodes.contains(langCode)) {

                    // Grouped languages map directly; others are looked up by code
                    when (langCode) {
                        "en" -> foundLanguages.add(LanguageGroupModel.ENGLISH)
                        "es" -> foundLanguages.add(LanguageGroupModel.SPANISH)
                        "pt" -> foundLanguages.add(LanguageGroupModel.PORTUGUESE)
                        "fr" -> foundLanguages.add(LanguageGroupModel.FRENCH)
                        "zh" -> foundLanguages.add(LanguageGroupModel.CHINESE)
                        else -> {
                            // Codes outside the five grouped ones are resolved by fromCode and
                            // kept only if that exact model is in the top-level list.
                            val matchedModel = Language.CompanionHelper.fromCode(langCode)
                            if (matchedModel != null && topLanguages.contains(matchedModel)) {
                                foundLanguages.add(matchedModel)
                            }
                        }
                    }
                }
            }
        }
        // Repeated codes, such as en-US and en-GB both giving "en", collapse to one entry because
        // of the set.
        return foundLanguages.toList()
    }

    /** Save: the "action_save_language" ad first; LanguageFlowCollector kind 1 applies the language once it is over. */
    fun saveLanguage() {
        // Does nothing until an item is ready, which matches the buttons staying disabled before a
        // choice.
        if (languageV2GroupAdapter.currentList.none { it.isReady() }) return
        adManager.showAd(this, "action_save_language")
    }

    fun applyLanguageAndNavigate() {
        // Returns without changes when nothing is ready; the selection is the first ready item in
        // list order.
        val selectedItem = languageV2GroupAdapter.currentList.firstOrNull { it.isReady() } ?: return

        // Set before navigating, so a later onPreStart skips all ad loading.
        BaseApp.isInitialized = true

        // The title is a bare language code, the same value onDataReady matched, so the locale
        // list holds one tag such as "pt".
        val selectedTag = selectedItem.getTitle()

        // Apply the selected language as the per-app locale
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the platform LocaleManager stores the per-app locale; older versions go
            // through AppCompatDelegate.
            getSystemService(LocaleManager::class.java)
                ?.applicationLocales = LocaleList.forLanguageTags(selectedTag)
        } else {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(selectedTag))
        }

        // On the first-run path, the screen opens the intro version from config, or the next
        // screen when the intro is disabled. Otherwise the picker just closes.
        if (isFromSplash || isFirstLaunch) {
            val introCfg = remoteConfig.getIntroductionScreenConfig()

            if (introCfg.enabled) {
                when (introCfg.version) {
                    2 -> IntroV2Activity.from(this, localeTag.orEmpty())
                    3 -> {
                        IntroV3Activity.startFromShortcut(this, localeTag.orEmpty())
                    }
                    else -> {
                        IntroActivity.startFromShortcut(this, localeTag.orEmpty())
                    }
                }
            } else {
                LanguageFlow.openNextScreen(this, appSettings, localeTag)
            }
        } else {
            finish()
        }
    }

    override fun finishIfNotNeeded() {
        // Finishes only when the screen was opened outside the first-run path.
        if (!isFromSplash && !isFirstLaunch) finish()
    }

    companion object {
        /**
         * Shared by every instance for the life of the process; only onDestroy sets it.
         */
        private var enableCheat: Boolean = false
    }
}
