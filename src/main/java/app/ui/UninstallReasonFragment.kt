package app.ui

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.resid.StringResources
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.FragmentReasonUninstallBinding
import com.elnetra.featurefirst.uninstall.UninstallActivity
import fb.ActivityViews
import views.ViewUtils

class UninstallReasonFragment : Fragment(R.layout.fragment_reason_uninstall) {
    val binding get() = FragmentReasonUninstallBinding.bind(requireView())
    private val screen get() = requireActivity() as UninstallActivity
    /**
     * The analytics keys of the reasons the user picked (a reason view's selected flag is the
     * only record of a choice).
     */
    val selectedReasons: List<String>
        get() = with(binding) {
            listOf(
                tvEditFile to "can_not_open_files",
                tvScanFile to "can_not_scan_files",
                tvDifficultUse to "difficult_to_use",
                tvManyAdvertisement to "too_many_ads",
                tvOther to "other",
            ).filter { it.first.isSelected }.map { it.second }
        }
    /**
     * The result is ignored; the launcher only has to be registered while the fragment is being
     * created.
     */
    val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { handleBack() }
        setupViews()
        observeState()
    }

    override fun onDestroyView() {
        dismissSheets()
        super.onDestroyView()
    }

    fun observeState() {
        // Observing from CREATED keeps the banner loading while the screen is covered by
        // another fragment or an ad.
        showBottomAd(screen, binding.layoutBannerNative, "uninstall_reason_bottom")
    }

    fun handleBack() {
        // Backing out is skipped while the activity is going away, or once state is saved, since
        // popping the back stack then would throw or be lost.
        if (requireActivity().isFinishing || requireActivity().isDestroyed || parentFragmentManager.isStateSaved) return
        // A count above one means this fragment's own child stack has an entry to go back to, so
        // that is popped before leaving the screen.
        if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStackImmediate()
            return
        }
        requireActivity().supportFragmentManager.popBackStackImmediate()
    }

    fun setupViews() {
        binding.tvTitle.text = getString(StringResources.still_uninstall_title, getString(StringResources.app_name))
        with(binding.tvOther) { setOnClickListener { handleClick(this) } }
        with(binding.tvEditFile) { setOnClickListener { handleClick(this) } }
        with(binding.tvScanFile) { setOnClickListener { handleClick(this) } }
        with(binding.tvDifficultUse) { setOnClickListener { handleClick(this) } }
        with(binding.tvManyAdvertisement) { setOnClickListener { handleClick(this) } }

        binding.ivBack.setOnClickListener(PermissionClickListener(0, this))

        // Cancel keeps the app; Uninstall logs the picked reasons and opens this app's system
        // details page over home. Throttling keeps a burst of taps from acting more than once.
        ViewUtils.setOnSingleClick(binding.tvCancel) { PermissionClickListener(1, this).onClick(binding.tvCancel) }

        ViewUtils.setOnSingleClick(binding.tvUninstall) { PermissionClickListener(2, this).onClick(binding.tvUninstall) }
    }

    fun dismissSheets() {
        ActivityViews.destroyBanner(screen.adManager, requireActivity(), "uninstall_reason_bottom")
    }
}

// Toggles the selected state of a reason option.
private fun handleClick(view: View) {
    // The selected flag is the only record of a choice, so a second tap clears it; a picked
    // reason is drawn at full strength.
    view.isSelected = !view.isSelected
    view.alpha = if (view.isSelected) 1f else 0.6f
}
