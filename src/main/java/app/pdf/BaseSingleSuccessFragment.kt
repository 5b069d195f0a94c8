/*
 * Success screen for a single finished PDF that shows the file's name, size and last-modified
 * date, with ads and close/open actions. Subclasses supply the file, its path, the ad and
 * analytics keys and the message. setupViews logs the analytics event, wires both buttons and then
 * calls setupExtras. onPreLoad and updateUi show the banner. The two observed ad flows send their
 * results to SelectPdfCallback.
 */
package app.pdf

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePaddingRelative
import androidx.lifecycle.Lifecycle
import base.BindingBase
import app.lifecycle.collectSharedWithLifecycle
import app.admob.AdmobManager
import app.clicks.DebouncedClick
import app.files.formatSize
import app.resid.LayoutIds
import app.screen.BaseEventViewModel
import app.screen2.FragmentInjector
import extensions.formatDate
import com.elnetra.featuremain.databinding.FragmentSingleSuccessBinding
import com.elnetra.featuremain.filemanager.domain.PdfFile
import fb.ActivityViews
import lifecycle.FragmentBindingDelegate

abstract class BaseSingleSuccessFragment<E : BindingBase, HVM : BaseEventViewModel> :
    FragmentInjector(LayoutIds.fragment_single_success) {

    override val binding: FragmentSingleSuccessBinding by FragmentBindingDelegate { fragment ->
        FragmentSingleSuccessBinding.bind(fragment.requireView())
    }

    /**
     * Also used as an ad key by resetState and onPreLoad.
     */
    abstract val filePath: String
    abstract val bannerAdKey: String
    abstract val interstitialAdKey: String
    abstract val analyticsKey: String
    abstract val subtitle: String
    abstract val pdfFile: PdfFile
    abstract val messageResId: Int

    override fun onScreenReady() {
        with(binding) {
            // The call is qualified with the fragment because inside the with block this refers to
            // the binding.
            tvMessage.text = this@BaseSingleSuccessFragment.getString(messageResId)
            tvFileName.text = pdfFile.fileName
            tvFileSize.text = pdfFile.fileSize.formatSize()
            tvFileLastModifier.text = pdfFile.lastModifier.formatDate(requireContext())
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The callbacks share one class and are told apart by the index, 0 for the retry limit
        // flow and 1 for ad events.
        collectSharedWithLifecycle(adsManager.retryLimitState, Lifecycle.State.CREATED, SelectPdfCallback(this, 0))
        // The open-file ad ends by opening the file; the back ad ends by going back.
        collectSharedWithLifecycle((adsManager as AdmobManager).adEventState, Lifecycle.State.CREATED, SelectPdfCallback(this, 1))
    }

    override fun resetState() {
        adsManager.showAd(requireActivity(), filePath)
    }

    override fun setupViews() {
        eventTracker.logEvent(analyticsKey)
        // Close and open use the same listener class, with index 0 for ivClose and 1 for tvOpen.
        // DebouncedClick wraps both.
        DebouncedClick.of(binding.ivClose).onClick(SelectPdfClickListener(this, 0))

        DebouncedClick.of(binding.tvOpen).onClick(SelectPdfClickListener(this, 1))

        setupExtras()
    }

    abstract fun setupExtras()

    override fun applyInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Type mask: bars, IME, display cutout and system overlays
        val systemInsets = insets.getInsets(655)
        binding.root.updatePaddingRelative(
            start = systemInsets.left,
            top = systemInsets.top,
            end = systemInsets.right,
            bottom = systemInsets.bottom
        )
        // The root padding already absorbs the insets, so they are not passed on to child views.
        return WindowInsetsCompat.CONSUMED
    }

    override fun onPreLoad() {
        ActivityViews.showBottomBanner(adsManager, requireActivity(), bannerAdKey)
        adsManager.showInterstitial(requireActivity(), interstitialAdKey)
        // This is a second interstitial request, keyed by the file path instead of
        // interstitialAdKey.
        adsManager.showInterstitial(requireActivity(), filePath)
    }

    override fun updateUi() {
        // Only the banner is refreshed here, not the interstitials.
        ActivityViews.showBottomBanner(adsManager, requireActivity(), bannerAdKey)
    }
}
