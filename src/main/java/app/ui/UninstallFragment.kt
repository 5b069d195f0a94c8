package app.ui

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.resources2.IdResources
import app.resid.StringResources
import app.screen2.bindAdEvent
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.FragmentUninstallBinding
import com.elnetra.featurefirst.uninstall.UninstallActivity
import fb.ActivityViews
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import navigation.openTargetScreen
import views.ViewUtils

class UninstallFragment : Fragment(R.layout.fragment_uninstall) {

    val binding get() = FragmentUninstallBinding.bind(requireView())
    private val screen get() = requireActivity() as UninstallActivity
    private val adConfig get() = screen.adManager

    /** Keeping the app: home opens in a new task that replaces this one. */
    fun keepUsingApp() {
        openTargetScreen(requireActivity(), "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { handleBack() }
        setupViews()
        observeState()
        showSheets()
    }

    override fun onDestroyView() {
        dismissSheets()
        super.onDestroyView()
    }

    fun observeState() {
        showBottomAd(screen, binding.layoutBannerNative, "uninstall_bottom")
        // The reasons page follows the full-screen ad asked for by "still uninstall", once it is
        // over (dismissed, or not shown at all).
        collectOnView(adConfig.dismissEvents.filter { it == "uninstall" }) {
            // Any earlier reason screen is popped with its back stack entry first, so
            // repeated ad callbacks never stack two copies.
            val fm = parentFragmentManager
            val tag = UninstallReasonFragment::class.java.name
            fm.findFragmentByTag(tag)?.let { fm.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE) }
            // State loss is allowed because the ad callback may arrive after state was
            // saved, where a plain commit would throw.
            fm.commit(allowStateLoss = true) {
                add(IdResources.uninstall_container, UninstallReasonFragment(), tag)
                setReorderingAllowed(true)
                // Added rather than replaced, so this screen stays underneath and the
                // reason screen's back press returns to it.
                addToBackStack(tag)
            }
        }
    }

    /**
     * Back on this screen never pops; it keeps the app, the same as the keep and back buttons.
     */
    fun handleBack() {
        keepUsingApp()
    }

    fun setupViews() {
        val uninstallAppTitle = getString(StringResources.app_name)
        binding.tvExploreTools.text = getString(StringResources.uninstall_content_open_tool, uninstallAppTitle)
        // Selected so the single-line texts scroll (marquee).
        binding.tvEdit.isSelected = true
        binding.tvExplore.isSelected = true
        ViewUtils.setOnSingleClick(binding.ivBack) { keepUsingApp() }
        ViewUtils.setOnSingleClick(binding.tvEdit) { keepUsingApp() }
        ViewUtils.setOnSingleClick(binding.tvNotUninstall) { keepUsingApp() }
        ViewUtils.setOnSingleClick(binding.tvStillUninstall) {
            adConfig.showAd(requireActivity(), "uninstall")
        }
    }

    fun showSheets() {
        // The reason screen's banner and the full-screen ad are preloaded here so they are ready
        // once the user chooses to keep uninstalling.
        ActivityViews.loadBottomAd(adConfig, requireActivity(), "uninstall_reason_bottom")
        adConfig.showInterstitial(requireActivity(), adId = "uninstall")
    }

    fun dismissSheets() {
        ActivityViews.destroyBanner(adConfig, requireActivity(), "uninstall_bottom")
    }
}

/** Runs [block] for each item of [flow] while the fragment's view exists. */
internal fun <T> Fragment.collectOnView(flow: Flow<T>, block: suspend (T) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) { flow.collect { block(it) } }
    }
}

/**
 * Asks for the inline ad of [placeName] and shows it in [container] while the fragment's view
 * exists; the container is hidden when no ad comes.
 */
internal fun Fragment.showBottomAd(screen: UninstallActivity, container: BannerNativeContainerLayout, placeName: String) {
    // Asked for once listening has begun, so an ad that is ready at once is not missed.
    val events = screen.adManager.retryLimitState.onSubscription { ActivityViews.showBottomBanner(screen.adManager, screen, placeName) }
    // ActivityViews.showBottomBanner asks for requester 0, which its events carry.
    collectOnView(events) { event -> container.bindAdEvent(screen.adManager, event, placeName, 0) }
}
