package app.pdf

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePaddingRelative
import androidx.lifecycle.Lifecycle
import base.BindingBase
import app.coroutines.collectOn
import app.filemanager.dialog.ClickDebouncer
import app.format.formatSize
import app.resid.LayoutIds
import app.screen.BaseEventViewModel
import app.screen2.FragmentInjector
import extensions.formatDate
import extensions.loadBanner
import extensions.loadInterstitial
import extensions.logScreen
import extensions.showBanner
import com.elnetra.featuremain.databinding.FragmentSingleSuccessBinding
import com.elnetra.featuremain.filemanager.domain.PdfFile
import lifecycle.FragmentBindingDelegate

/**
 * Shared success screen for a single exported PDF; subclasses supply the file, ad keys, analytics
 * key and message.
 */
abstract class BaseSingleSuccessFragment<E : BindingBase, HVM : BaseEventViewModel> :
    FragmentInjector(LayoutIds.fragment_single_success) {

    /**
     * Bound lazily from the inflated view, so it is only valid after the view exists.
     */
    override val binding: FragmentSingleSuccessBinding by FragmentBindingDelegate { fragment ->
        FragmentSingleSuccessBinding.bind(fragment.requireView())
    }

    abstract val filePath: String
    abstract val bannerAdKey: String
    abstract val interstitialAdKey: String
    abstract val analyticsKey: String
    abstract val subtitle: String
    abstract val pdfFile: PdfFile
    abstract val messageResId: Int

    override fun bindData() {
        with(binding) {
            tvMessage.text = this@BaseSingleSuccessFragment.getString(messageResId)
            tvFileName.text = pdfFile.fileName
            tvFileSize.text = pdfFile.fileSize.formatSize()
            tvFileLastModifier.text = pdfFile.lastModifier.formatDate(requireContext())
        }
    }

    override fun observeState() {
        super.observeState()
        // Either signal closes the activity: hitting the ad retry limit, or any ad failure at all
        // (count above zero).
        collectOn(adManager.retryLimitState, Lifecycle.State.CREATED) {
            if (it) {
                requireActivity().finish()
            }
        }

        collectOn(adManager.failureCountState, Lifecycle.State.CREATED) {
            if (it > 0) {
                requireActivity().finish()
            }
        }
    }

    override fun openFile() {
        // The file path doubles as the ad key, matching the interstitial preloaded under that key
        // in setupActions.
        adManager.showAd(requireActivity(), filePath)
    }

    override fun setupClickListeners() {
        analyticsLogger.logScreen(analyticsKey)
        ClickDebouncer.from(binding.ivClose).click {
            requireActivity().finish()
        }

        ClickDebouncer.from(binding.tvOpen).click {
            openFile()
        }

        setupExtras()
    }

    abstract fun setupExtras()

    /**
     * Pads the root by the system insets and consumes them so children never apply them again.
     */
    override fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Type mask: bars, IME, display cutout and system overlays
        val systemInsets = insets.getInsets(655)
        binding.root.updatePaddingRelative(
            start = systemInsets.left,
            top = systemInsets.top,
            end = systemInsets.right,
            bottom = systemInsets.bottom
        )
        return WindowInsetsCompat.CONSUMED
    }

    override fun setupActions() {
        adManager.loadBanner(requireActivity(), bannerAdKey)
        adManager.loadInterstitial(requireActivity(), interstitialAdKey)
        // A second interstitial is loaded under the file path so openFile can show it.
        adManager.loadInterstitial(requireActivity(), filePath)
    }

    override fun setupAds() {
        adManager.showBanner(requireActivity(), bannerAdKey)
    }
}
