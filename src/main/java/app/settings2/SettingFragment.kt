/*
 * Runs the settings screen. It shows the EU consent row, the keep-screen-on switch, the current
 * language name and shortcuts to the PDF tools. Clicks either send actions through sendEvent or go
 * to onToolSelected. That method stores currentSelectedTool, then shows an ad when online or opens
 * a PDF picker when offline. Either the ad manager's dismissEvents or the helper's onToolReady
 * callback then reaches onToolClicked, which maps the tool id to a MainAction on the
 * activity-scoped view model. observeViewModel re-runs initData on each refresh event and hides
 * the premium banners once premium is reported.
 */
package app.settings2

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePaddingRelative
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.FragmentSettingBinding
import com.elnetra.featuremain.ui.main.MainAction
import com.elnetra.featuremain.ui.main.MainViewModel as FeatureMainViewModel
import app.action.MainViewModel
import app.admob.AdmobManager
import app.screen2.AdSource
import billing.BillingManager
import app.filemanager.FileType
import app.remoteconfig.AdConfigProvider
import app.result.ScreenResultHelper
import app.action.Action
import app.action.OpenIAP
import app.action.OpenLanguageAfterOnboard
import app.action.OpenManageSubscriptions
import app.action.ShareApp
import app.screen.BaseEventViewModel
import app.tools.pdf.Screen
import app.ui.PressEffect
import fb.ActivityViews
import solverex.BaseBindingFragment
import lifecycle.FragmentBindingDelegate
import app.lifecycle.collectWithLifecycle
import extensions.getLanguageCode
import views.hide
import extensions.logEvent
import views.show
import java.util.Locale
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint
import app.resources.NetworkMonitor
import views.setOnClick

/**
 * The Hilt-generated base Hilt_SettingFragment supplies the injected members this class reads,
 * such as adConfig, appPreferences, configProvider and analyticsManager.
 */
@AndroidEntryPoint(BaseBindingFragment::class)
class SettingFragment : Hilt_SettingFragment<FragmentSettingBinding>(R.layout.fragment_setting, 0) {

    override val viewModel: BaseEventViewModel get() =
        settingsViewModel

    /**
     * Can run more than once: at setup and again on every refreshEvents emission, so each step
     * overwrites view state rather than adding to it.
     */
    override fun initData() {
        val admobManager = adConfig as AdmobManager
        // The consent information is cached on the shared AdmobManager, so it is created once and
        // reused; the non-null assertion on the next check relies on this assignment.
        if (admobManager.consentInformation == null) {
            admobManager.consentInformation =
                UserMessagingPlatform.getConsentInformation(admobManager.context)
        }
        // The consent row appears only when the UMP SDK reports that privacy options are required
        // and the user is not premium; in every other case both the text and its divider are
        // hidden.
        if (admobManager.consentInformation!!.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED && !appPreferences.isPremium()) {
            binding.tvEuConsent.show()
            binding.lineEuConsent.show()
        } else {
            binding.tvEuConsent.hide()
            binding.lineEuConsent.hide()
        }
        binding.scKeepScreenOn.isChecked = appPreferences.isKeepScreenOn
        // language codes look like "en" or "pt-BR"
        val languageCode = requireContext().getLanguageCode()
        // For "pt-BR" this gives ["pt", "BR"], so Locale("pt", "BR") is used; for "en" there is
        // one part, so Locale("en") is used. Any parts after the second are ignored.
        val parts = languageCode.split("-")
        binding.tvCurrentLanguage.text = if (parts.size > 1) {
            Locale(parts[0], parts[1]).displayName
        } else {
            Locale(languageCode).displayName
        }
        if (!appPreferences.isPremium()) {
            // the value is read but not used
            (configProvider as AdConfigProvider).adsConfig.isEnabled
        }
    }

    /**
     * Exposes screenType (AdSource.Settings) to callers outside the fragment.
     */
    fun getScreenTypeValue(): AdSource = screenType

    /**
     * Moves the window insets onto the root view as relative padding, then returns CONSUMED so
     * child views receive no further insets.
     */
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // combined WindowInsetsCompat.Type mask
        val statusBar = insets.getInsets(655)
        binding.root.updatePaddingRelative(
            top = statusBar.top,
            start = statusBar.left,
            end = statusBar.right,
            bottom = statusBar.bottom
        )
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Requests the bottom banner for the "setting_bottom" placement and then an interstitial for
     * "open_item_tool", both hosted by the current activity.
     */
    fun showBanners() {
        ActivityViews.showBottomBanner(
            adConfig,
            requireActivity(),
            "setting_bottom"
        )
        adConfig.showInterstitial(
            requireActivity(),
            "open_item_tool"
        )
    }

    fun showNativeAd() {
        ActivityViews.loadBottomAd(
            adConfig,
            requireActivity(),
            "setting_bottom"
        )
    }

    /**
     * Each press-effect row sends an action event or starts a tool; the back icon goes through the
     * activity's back dispatcher.
     */
    override fun setupViews() {
        binding.toolbarLayout.onIconLeftClicked = {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        PressEffect.bindPressEffect(binding.tvRateApp).setOnClickListener {
            sendEvent(Action.OpenRateDialog(1))
        }
        PressEffect.bindPressEffect(binding.tvShareApp).setOnClickListener {
            sendEvent(ShareApp)
        }
        PressEffect.bindPressEffect(binding.tvPolicy).setOnClickListener {
            sendEvent(Action.OpenPrivacyPolicy.INSTANCE)
        }
        PressEffect.bindPressEffect(binding.tvTermsOfUse).setOnClickListener {
            sendEvent(Action.OpenTermsOfUse.INSTANCE)
        }
        PressEffect.bindPressEffect(binding.tvEuConsent).setOnClickListener {
            UserMessagingPlatform.showPrivacyOptionsForm(requireActivity()) { }
        }
        PressEffect.bindPressEffect(binding.layoutChangeLanguage).setOnClickListener {
            sendEvent(OpenLanguageAfterOnboard(isFromOnboard = false))
        }
        // Each layout maps to a Screen whose type must match a branch in onToolClicked; for
        // example, layoutMergePdf maps to Screen.Settings2, which opens the merge flow.
        PressEffect.bindPressEffect(binding.layoutScanPdf).setOnClickListener {
            onToolSelected(Screen.Search.instance)
        }
        PressEffect.bindPressEffect(binding.layoutImageToPdf).setOnClickListener {
            onToolSelected(Screen.Home.instance)
        }
        PressEffect.bindPressEffect(binding.layoutSplitPdf).setOnClickListener {
            onToolSelected(Screen.Profile.instance)
        }
        PressEffect.bindPressEffect(binding.layoutMergePdf).setOnClickListener {
            onToolSelected(Screen.Settings2.instance)
        }
        // Clicking the row only toggles the switch, so the preference is written in one place: the
        // checked-change listener below.
        binding.layoutKeepScreenOn.setOnClickListener {
            binding.scKeepScreenOn.toggle()
        }

        // The listener fires only when the state actually changes, so setting the same stored
        // value again from initData writes nothing.
        binding.scKeepScreenOn.setOnCheckedChangeListener { _, isChecked ->
            appPreferences.isKeepScreenOn = isChecked
        }
        binding.layoutBannerPremium.setOnClick {
            sendEvent(OpenIAP(true))
        }
        binding.layoutManagerSubscriptions.setOnClick {
            sendEvent(OpenManageSubscriptions)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val billing = billingManager as BillingManager
        // Only a true emission changes the views; a later false does not show the banners again.
        collectWithLifecycle(billing.premiumFlow, Lifecycle.State.CREATED) { isPremium ->
            if (isPremium) {
                binding.layoutBannerPremium.hide()
                binding.layoutBannerNative.hide()
            }
        }
        collectWithLifecycle(mainViewModel.refreshEvents, Lifecycle.State.CREATED) {
            initData()
        }

        // Each true emission reloads the bottom native ad through showNativeAd.
        collectWithLifecycle((adConfig as AdmobManager).isContentDirtyFlow, Lifecycle.State.CREATED) { isSuccess ->
            if (isSuccess) showNativeAd()
        }

        // Every dismiss emission runs the stored tool. Before any tool is chosen,
        // currentSelectedTool is still Screen.Home.type, so an emission at that point opens the
        // image-to-PDF flow.
        collectWithLifecycle((adConfig as AdmobManager).dismissEvents, Lifecycle.State.CREATED) {
            onToolClicked(currentSelectedTool)
        }
    }

    /**
     * The tool type is stored first so that whichever callback finishes the path, ad dismissal or
     * file pick, reads the same id.
     */
    fun onToolSelected(screen: Screen) {
        currentSelectedTool = screen.type
        if (NetworkMonitor.isNetworkAvailable(requireContext())) {
            (adConfig as AdmobManager).showAd(requireActivity(), "open_item_tool")
        } else {
            // The id is given to the helper before pickFile so that it can hand the id back
            // through onToolReady once a file is chosen.
            screenResultHelper.selectedToolId = screen.type
            screenResultHelper.pickFile(
                fileType = FileType.PdfFileType.INSTANCE,
                openFromScreen = true
            )
        }
    }

    /**
     * Unknown ids fall into the empty else branch and do nothing. The image-to-PDF branch logs no
     * analytics event.
     */
    fun onToolClicked(toolId: Int) {
        // Online it follows the ad's close; offline, the file picked in onToolSelected.
        when (toolId) {
            Screen.Home.type -> {
                mainViewModel.sendEvent(MainAction.OpenImageToPdfFlow)
            }

            Screen.Settings2.type -> {
                analyticsManager.logEvent("merge_in_tool")
                mainViewModel.sendEvent(MainAction.OpenMergeFlow(null))
            }

            Screen.Profile.type -> {
                analyticsManager.logEvent("split_in_tool")
                mainViewModel.sendEvent(MainAction.OpenSplitFlow(null))
            }

            Screen.Search.type -> {
                analyticsManager.logEvent("event_click_scan_to_pdf_in_tool")
                mainViewModel.sendEvent(MainAction.OpenValdeTra)
            }

            else -> {}
        }
    }
    /**
     * Owns the file-picker flow; it is registered in onCreate and carries selectedToolId between
     * onToolSelected and onToolClicked.
     */
    private val screenResultHelper = ScreenResultHelper()

    private var currentSelectedTool = Screen.Home.type

    val mainViewModel by activityViewModels<FeatureMainViewModel>()

    /**
     * Scoped to the parent fragment, so this fragment must be hosted inside another fragment, or
     * requireParentFragment throws.
     */
    private val settingsViewModel by viewModels<MainViewModel>({ requireParentFragment() })

    @Inject
    lateinit var billingManager: BillingManager

    override val screenType = AdSource.Settings

    /**
     * Binds lazily to the already inflated view through requireView, so it can only be accessed
     * after the view exists.
     */
    override val binding: FragmentSettingBinding by FragmentBindingDelegate { fragment ->
        FragmentSettingBinding.bind(fragment.requireView())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onToolReady routes a picked tool id into onToolClicked, the same path that online ad
        // dismissal takes; scan success is ignored here.
        screenResultHelper.register(
            fragment = this,
            appPreferences = appPreferences,
            onScanSuccess = {},
            onToolReady = { toolId -> onToolClicked(toolId) }
        )
    }

    companion object

}
