/*
 * Hosts the image-to-PDF flow and swaps its child screens in response to navigation events. Events
 * arrive through setNavigationEvent, which casts them and passes them to handleImageToPdfEvent.
 * That method first hands each event to the base class and then picks the child fragment to show.
 * onInitialize starts the flow with an animated detail screen. The hosted view model is exposed as
 * the screen state. The bottom banner is bound from the ad retry state and then shown or
 * destroyed, always under the same "image_to_pdf_bottom" key.
 */
package imagetopdf

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.admob.AdmobManager
import fb.ActivityViews
import lifecycle.FragmentBindingDelegate
import base.BindingBase
import app.lifecycle.collectWithLifecycle
import app.screen2.addDetailChildFragment
import app.screen2.replaceChildScreen
import app.coroutines.ScreenType
import app.screen2.BaseScreenFragment
import dagger.hilt.android.AndroidEntryPoint
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.FragmentImageToPdfHostBinding
import imagetopdf2.ImageToPdfFragment
import imagetopdf.detail.DetailFragment
import imagetopdf.result.ImageDetailFragment

@AndroidEntryPoint(BaseScreenFragment::class)
class ImageToPdfHostFragment : Hilt_ImageToPdfHostFragment(R.layout.fragment_image_to_pdf_host) {

    override val containerId = R.id.image_to_pdf_host_container
    /**
     * The binder calls requireView(), which throws when the fragment has no view, so binding may
     * only be read while the view exists.
     */
    private val binding by FragmentBindingDelegate { fragment ->
        FragmentImageToPdfHostBinding.bind(fragment.requireView())
    }
    /**
     * This view model is scoped to this fragment and is what getScreenState returns to the base
     * class.
     */
    private val hostViewModel: ImageToPdfViewModel by viewModels()

    companion object {
        fun newInstance(): ImageToPdfHostFragment {
            return ImageToPdfHostFragment()
        }
    }

    /**
     * The base class sees every event first. Events that match none of the branches below reach
     * only the base class.
     */
    fun handleImageToPdfEvent(event: ImageToPdfEvent) {
        super.setNavigationEvent(event)
        // Detail and Back are compared by equality, while ShowDetail and OpenConvertSuccess are
        // matched by type because they carry data.
        if (event == ImageToPdfEvent.Detail) {
            addDetailChildFragment(ImageToPdfFragment())
        } else if (event == ImageToPdfEvent.Back) {
            handleBackPressed()
        } else if (event is ShowDetail) {
            // An animated request replaces the current child screen. A non-animated one adds the
            // detail screen with ScreenType.DETAIL, and isShown records which path was taken.
            if (event.animated) {
                val detailFragment = DetailFragment()
                detailFragment.isShown = true
                replaceChildScreen(detailFragment)
            } else {
                val detailFragment = DetailFragment()
                detailFragment.isShown = false
                addChildFragment(detailFragment, ScreenType.DETAIL, true)
            }
        } else if (event is OpenConvertSuccess) {
            val resultFragment = ImageDetailFragment()
            // The PDF is assigned before the screen is attached, so the result screen has it once
            // it starts.
            resultFragment.pdfFile = event.pdfFile
            replaceChildScreen(resultFragment, ScreenType.DETAIL)
        }
    }

    override fun getScreenState(): ImageToPdfViewModel {
        return hostViewModel
    }

    override fun observeStates() {
        super.observeStates()
        // This cast throws ClassCastException if the ad view model is not an AdmobManager.
        val adsViewModel = adViewModel as AdmobManager
        // Collection starts once the lifecycle reaches CREATED. The banner key must match the one
        // used in onAdReady and onAdHidden.
        collectWithLifecycle(adsViewModel.retryLimitState, Lifecycle.State.CREATED) { bindBannerResource(binding.layoutBannerNative, it, "image_to_pdf_bottom") }
    }

    override fun setNavigationEvent(event: BindingBase) {
        // Any event that is not an ImageToPdfEvent fails here with ClassCastException.
        handleImageToPdfEvent(event as ImageToPdfEvent)
    }

    override fun onAdReady() {
        ActivityViews.showBottomBanner(adViewModel, requireActivity(), "image_to_pdf_bottom")
    }

    override fun onAdHidden() {
        ActivityViews.destroyBanner(adViewModel, requireActivity(), "image_to_pdf_bottom")
    }

    override fun onInitialize() {
        // The first screen goes through the animated ShowDetail branch, which calls
        // replaceChildScreen.
        handleImageToPdfEvent(ShowDetail(true))
    }
}
