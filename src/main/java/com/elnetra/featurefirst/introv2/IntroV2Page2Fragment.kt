/*
 * Second page of the v2 intro pager. It fills the background and illustration with Glide, logs a
 * first-open analytics event once per fragment instance, and drives the bottom inline ad. When the
 * ad manager's flow emits true, showNativeAd checks remote config and requests the
 * "intro_v2_bottom" placement for position 2. showInterstitialAd preloads that same placement
 * through AdmobManager. The page reports ads as disabled and consumes all window insets.
 */
package com.elnetra.featurefirst.introv2

import app.admob.AdmobManager
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.FragmentIntroV2Page2Binding
import app.ui.BaseIntroFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import intro.IntroViewModel
import app.remoteconfig.AdConfigProvider
import app.screen2.AdSource

class IntroV2Page2Fragment :
    BaseIntroFragment<IntroViewModel, FragmentIntroV2Page2Binding>(R.layout.fragment_intro_v2_page_2, 4) {

    override val navigationMode: AdSource = AdSource.None
    override val introductionPosition: Int = 2
    override val viewModel: IntroViewModel by activityViewModels()
    /**
     * Re-binds the existing view on every access, so it works only between view creation and view
     * destruction; requireView() throws outside that window.
     */
    override val binding: FragmentIntroV2Page2Binding get() = FragmentIntroV2Page2Binding.bind(requireView())
    private var firstOpenTracked = false

    override fun onResume() {
        super.onResume()
        // Skipped once IntroV2Activity.wasDestroyed is set; the local flag keeps repeated resumes
        // of the same instance from logging again.
        if (!IntroV2Activity.wasDestroyed && !firstOpenTracked) {
            firstOpenTracked = true
            analytics.logEvent("first_open_3_intro_in_page_2")
        }
    }

    override fun observeUiState() {
        super.observeUiState()
        // Runs showNativeAd each time the ad manager reports loading finished while the view is at least
        // CREATED; a false value does nothing.
        collectWithLifecycle(adManager.isContentDirtyFlow, Lifecycle.State.CREATED) { isFinished ->
            if (isFinished) {
                showNativeAd()
            }
        }
    }

    override fun setupViews() {
        // Glide.with(this) ties both loads to this fragment's lifecycle, and each image
        // cross-fades in once decoded.
        Glide.with(this)
            .load(R.drawable.bg_intro_2)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.bg)
        Glide.with(this)
            .load(R.drawable.ic_intro_2)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivIntroduction)
    }

    override val isAdEnabled: Boolean
        get() = false

    override fun onApplyWindowInsets(v: View, top: WindowInsetsCompat): WindowInsetsCompat {
        // Returning CONSUMED stops the insets from reaching child views.
        return WindowInsetsCompat.CONSUMED
    }

    override fun showNativeAd() {
        // Asks for the bottom ad only when remote config lists page index 2 in v2BottomAdIndexes; an
        // empty list means no ad here.
        if ((remoteConfig as AdConfigProvider).getIntroductionScreenConfig().v2BottomAdIndexes.contains(introductionPosition)) {
            adManager.loadInlineAd(
                requireActivity(),
                "intro_v2_bottom",
                true,
                introductionPosition
            )
        }
    }

    /**
     * Preloads the ad rather than showing it, and passes resetCount as false.
     */
    override fun showInterstitialAd() {
        (adManager as AdmobManager).prepareAd(
            requireActivity(),
            "intro_v2_bottom",
            resetCount = false,
            introductionPosition
        )
    }
}
