package app.ui

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.admob.AdmobManager
import app.coroutines.ScreenType
import app.resources2.IdResources
import app.resources2.LayoutRes
import app.resources2.StringResources
import app.screen2.AdSource
import com.elnetra.featurefirst.databinding.FragmentUninstallBinding
import lifecycle.FragmentBindingDelegate

class UninstallFragment :
    BaseIntroFragment<UninstallViewModel, AdSource>(
        LayoutRes.fragment_uninstall, 1
    ) {

    override val binding by FragmentBindingDelegate { fragment -> FragmentUninstallBinding.bind(fragment.requireView()) }
    override val viewModel by viewModels<UninstallViewModel>(
        ownerProducer = { requireActivity() },
    )

    override val state: AdSource = AdSource.None

    fun openAppSettings() {
        UninstallNavigator.openUninstallSettings(requireActivity(), "")
    }

    override fun observeState() {
        super.observeState()
        with(adConfig as AdmobManager) {
            observeWithLifecycle(this@UninstallFragment, retryLimitState, Lifecycle.State.CREATED) { uiResource ->
                loadBannerAd(
                    binding.layoutBannerNative,
                    uiResource,
                    "uninstall_bottom"
                )
            }
            observeWithLifecycle(this@UninstallFragment, failureCountState, Lifecycle.State.CREATED) { uiResource ->
                loadNativeAd(uiResource, "uninstall") {
                    // Any earlier reason screen is popped with its back stack entry first, so
                    // repeated ad callbacks never stack two copies.
                    val fm = parentFragmentManager
                    val tag = UninstallReasonFragment::class.java.name
                    fm.findFragmentByTag(tag)?.let { fm.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE) }
                    // State loss is allowed because the ad callback may arrive after state was
                    // saved, where a plain commit would throw.
                    fm.commit(allowStateLoss = true) {
                        setScreenType(ScreenType.DETAIL)
                        add(IdResources.uninstall_container, UninstallReasonFragment(), tag)
                        setReorderingAllowed(true)
                        // Added rather than replaced, so this screen stays underneath and the
                        // reason screen's back press returns to it.
                        addToBackStack(tag)
                    }
                }
            }
        }
    }

    /**
     * Back on this screen never pops; it opens the app settings, the same as the keep and back
     * buttons.
     */
    override fun handleBack() {
        openAppSettings()
    }

    override fun setupViews() {
        val uninstallAppTitle = getString(StringResources.app_name)
        binding.tvExploreTools.text = getString(StringResources.uninstall_content_open_tool, uninstallAppTitle)
        binding.tvEdit.isSelected = true
        binding.tvExplore.isSelected = true
        binding.ivBack.setOnSingleClickListener { openAppSettings() }
        binding.tvEdit.setOnSingleClickListener { openAppSettings() }
        binding.tvNotUninstall.setOnSingleClickListener { openAppSettings() }
        // Set again below, so only the later listener is kept.
        binding.tvStillUninstall.setOnSingleClickListener {
            (adConfig as AdmobManager).showAd(requireActivity(), "uninstall")
        }
        // This throttled flow and the single-click listener above both open settings for the same
        // button.
        ClickThrottler.throttleClicks(binding.tvNotUninstall).onEach {
            openAppSettings()
        }
        binding.tvStillUninstall.setOnSingleClickListener {
            (adConfig as AdmobManager).showAd(requireActivity(), "uninstall")
        }
    }

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat = WindowInsetsCompat.CONSUMED

    override fun showSheets() {
        adConfig.showAllAdsOnPlacement(requireActivity(), "uninstall_bottom", 0, 12)
        // The reason screen's banner and the full-screen ad are preloaded here so they are ready
        // once the user chooses to keep uninstalling.
        adConfig.preloadAdsOnPlacement(requireActivity(), "uninstall_reason_bottom", 0, 28)
        adConfig.preloadFullScreenAd(requireActivity(), "uninstall")
    }
    override fun dismissSheets() {
        adConfig.hideAllAdsOnPlacement(requireActivity(), "uninstall_bottom", 8)
    }
}
