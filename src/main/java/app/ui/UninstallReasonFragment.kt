package app.ui

import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.admob.AdmobManager
import app.resources2.LayoutRes
import app.resources2.StringResources
import app.screen2.AdSource
import com.elnetra.featurefirst.databinding.FragmentReasonUninstallBinding
import lifecycle.FragmentBindingDelegate

class UninstallReasonFragment : BaseIntroFragment<UninstallViewModel, AdSource>(LayoutRes.fragment_reason_uninstall, 0) {
    override val binding by FragmentBindingDelegate { fragment -> FragmentReasonUninstallBinding.bind(fragment.requireView()) }
    override val viewModel: UninstallViewModel by viewModels({ requireActivity() })
    override val state: AdSource = AdSource.None
    /**
     * Reason texts joined with ", " into the event's reason field, so an empty list yields an
     * empty reason.
     */
    private val selectedReasons = arrayListOf<String>()
    /**
     * The result is ignored; the launcher only has to be registered while the fragment is being
     * created.
     */
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun observeState() {
        super.observeState()
        with(adConfig as AdmobManager){
            // Observing from CREATED keeps the banner loading while the screen is covered by
            // another fragment or an ad.
            observeWithLifecycle(this@UninstallReasonFragment, retryLimitState, Lifecycle.State.CREATED) { uiResource ->
                loadBannerAd(binding.layoutBannerNative, uiResource, "uninstall_reason_bottom")
            }
        }
    }

    override fun handleBack() {
        // Backing out is skipped while an in-app review is showing, while the activity is going
        // away, or once state is saved, since popping the back stack then would throw or be lost.
        if (requireActivity().isShowReviewInApp() || requireActivity().isFinishing || requireActivity().isDestroyed || parentFragmentManager.isStateSaved) return
        // A count above one means this fragment's own child stack has an entry to go back to, so
        // that is popped before leaving the screen.
        if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStackImmediate()
            return
        }
        requireActivity().supportFragmentManager.popBackStackImmediate()
    }

    override fun setupViews() {
        binding.tvTitle.text = getString(StringResources.still_uninstall_title, getString(StringResources.app_name))
        with(binding.tvOther) { setOnClickListener { handleClick(this) } }
        with(binding.tvEditFile) { setOnClickListener { handleClick(this) } }
        with(binding.tvScanFile) { setOnClickListener { handleClick(this) } }
        with(binding.tvDifficultUse) { setOnClickListener { handleClick(this) } }
        with(binding.tvManyAdvertisement) { setOnClickListener { handleClick(this) } }

        binding.ivBack.setOnClickListener { handleBack() }

        // Cancel starts the uninstall; throttling keeps a burst of taps from launching it more
        // than once.
        ClickThrottler.throttleClicks(binding.tvCancel).onEach {
            requireActivity().uninstallApk()
        }

        ClickThrottler.throttleClicks(binding.tvUninstall).onEach {
            processEvent {
                logInputSearchFeaturesEnded(
                    source = AdPlacementSource.UNINSTALL_EVENT_RESULT,
                    reason = selectedReasons.joinToString(separator = ", ")
                )
            }
        }
    }

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat = WindowInsetsCompat.CONSUMED

    override fun showSheets() {
        adConfig.showAllAdsOnPlacement(requireActivity(), "uninstall_reason_bottom", 0, 12)
    }

    override fun dismissSheets() {
        adConfig.hideAllAdsOnPlacement(requireActivity(), "uninstall_reason_bottom", 8)
    }
}

// Toggles the selected state of a reason option.
private fun handleClick(view: View) {
    // The selected flag is the only record of a choice, so a second tap clears it.
    view.isSelected = !view.isSelected
}
