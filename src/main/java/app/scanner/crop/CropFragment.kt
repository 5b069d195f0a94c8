/*
 * Runs the crop screen: a pager of per-image page fragments, with arrows, a page counter and
 * buttons to crop, rotate, retake, delete and continue. observeViewModel feeds the scanner's image
 * list into the pager and keeps the crop button and loading state in step through CropUiCallback.
 * setupViews wires each button to CropClickListener or CropInvoker, and those classes reach back
 * through this fragment's public members, so images, pagerAdapter and the binding are state they
 * share.
 */
package app.scanner.crop

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import com.elnetra.featuremain.R
import app.resid.DrawableIds
import app.resid.StringResources
import app.screen.BaseEventViewModel
import app.screen2.AdSource
import app.screen2.FragmentArgumentDelegate2
import com.elnetra.base.glide.glideuriloader.Image
import com.elnetra.featuremain.databinding.FragmentCopperBinding
import com.elnetra.featuremain.ui.scanner.ScannerViewModel
import app.lifecycle.collectWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import lifecycle.FragmentBindingDelegate
import solverex.BaseBindingFragment
import scanner.host.ScannerHostViewModel
import views.setOnClick
import java.util.Locale

@AndroidEntryPoint(BaseBindingFragment::class)
class CropFragment : Hilt_CropFragment<FragmentCopperBinding>(R.layout.fragment_copper, 0) {
    /**
     * Null until the first image list arrives. Each new list replaces it with a fresh adapter.
     */
    var pagerAdapter: ImagePagerAdapter? = null
    override val binding: FragmentCopperBinding by FragmentBindingDelegate(CropBinder())
    /**
     * When true, only the first image is shown and cropped, and closing the screen clears the
     * scanner's images.
     */
    var isSinglePage: Boolean by FragmentArgumentDelegate2()
    /**
     * Activity-scoped, so it is shared with other fragments of the same activity.
     */
    val pageViewModel: CropViewModel by activityViewModels()
    /**
     * Refilled in place on each successful image emission. In multi-page mode the adapter holds
     * this same list.
     */
    val images: ArrayList<Image> = ArrayList()
    val scannerViewModel: ScannerViewModel by activityViewModels()

    /**
     * The owner producer returns the parent fragment, so the host view model is scoped to that
     * fragment. requireParentFragment throws if this fragment is not nested in another fragment.
     * The cast is needed because CropInvoker is typed to return Any.
     */
    @Suppress("UNCHECKED_CAST")
    private val hostViewModel: ScannerHostViewModel by viewModels(
        ownerProducer = CropInvoker(0, this) as () -> ViewModelStoreOwner,
    )
    private val source: AdSource = AdSource.Cropper

    // Scales the bitmap so that it covers the pager
    fun scaleBitmapToFit(bitmap: Bitmap): Bitmap {
        val targetWidth = binding.viewPager.width
        val targetHeight = binding.viewPager.height
        // Taking the larger ratio makes the result cover the pager in both directions. For
        // example, a 1440x1080 bitmap in a 1080x1920 pager gives ratios 0.75 and about 1.78, so it
        // becomes 2560x1920 and overflows the width. A pager with size 0 gives a scale of 0.
        val scale = maxOf(targetWidth.toFloat() / bitmap.width, targetHeight.toFloat() / bitmap.height)
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        return Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true,
        )
    }

    fun onPrepare() {
    }

    fun updateCropButton() {
        // A ready page offers the no-crop action. Any other page, including one whose fragment
        // cannot be found, offers auto crop. CropInvoker reads this label back as the current
        // toggle state, so the label and icon must stay in step.
        binding.btnCrop.text =
            getString(
                if (pagerAdapter?.findFragment(binding.viewPager.currentItem)?.ready == true) {
                    StringResources.scanner_crop_no_crop_action
                } else {
                    StringResources.scanner_crop_auto_crop_action
                },
            )
        binding.btnCrop.setCompoundDrawablesWithIntrinsicBounds(
            0,
            if (pagerAdapter?.findFragment(binding.viewPager.currentItem)?.ready == true) {
                DrawableIds.ic_no_crop
            } else {
                DrawableIds.ic_auto_crop
            },
            0,
            0,
        )
    }

    fun updatePageIndicator(totalPages: Int) {
        // For 3 pages on index 0, previous is disabled and grey, next is enabled and white, and
        // the counter is formatted with 1 and 3.
        binding.imgPreviousPage.isEnabled = binding.viewPager.currentItem > 0
        binding.imgNextPage.isEnabled = binding.viewPager.currentItem < totalPages - 1
        binding.imgPreviousPage.setColorFilter(
            requireContext().getColor(
                if (binding.viewPager.currentItem > 0) {
                    R.color.system_light_white
                } else {
                    R.color.neutral_dark_quaternary
                },
            ),
            PorterDuff.Mode.SRC_IN,
        )
        binding.imgNextPage.setColorFilter(
            requireContext().getColor(
                if (binding.viewPager.currentItem < totalPages - 1) {
                    R.color.system_light_white
                } else {
                    R.color.neutral_dark_quaternary
                },
            ),
            PorterDuff.Mode.SRC_IN,
        )
        binding.tvCurrentPage.text =
            String.format(
                Locale.getDefault(),
                getString(StringResources.cropper_current_page),
                binding.viewPager
                    .currentItem + 1,
                totalPages,
            )
    }

    /**
     * Gives the base class the host view model as its event view model.
     */
    override val viewModel: BaseEventViewModel get() = hostViewModel

    override val screenType: AdSource get() = source

    fun tracker() = analyticsManager

    fun navigate(event: Any) = sendEvent(event)

    /**
     * All three flows are collected from the CREATED state, each handled by one CropUiCallback
     * kind: 0 for images, 1 for auto crop state and 2 for the crop result.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        collectWithLifecycle(
            scannerViewModel.images,
            Lifecycle.State.CREATED,
            CropUiCallback(
                0,
                this,
            ),
        )
        collectWithLifecycle(
            pageViewModel.enabledFlow,
            Lifecycle.State.CREATED,
            CropUiCallback(
                1,
                this,
            ),
        )
        collectWithLifecycle(
            pageViewModel.loadingFlow,
            Lifecycle.State.CREATED,
            CropUiCallback(
                2,
                this,
            ),
        )
    }

    fun onClose() {
        if (isSinglePage) {
            scannerViewModel.setImages(ArrayList())
        }
        navigateBack()
    }

    override fun setupViews() {
        binding.imgBack
            .setOnClickListener(
                CropClickListener(
                    2,
                    this,
                ),
            )
        binding.imgNextPage
            .setOnClickListener(
                CropClickListener(
                    3,
                    this,
                ),
            )
        binding.imgPreviousPage
            .setOnClickListener(
                CropClickListener(
                    4,
                    this,
                ),
            )
        binding.btnRotate
            .setOnClickListener(
                CropClickListener(
                    5,
                    this,
                ),
            )
        // The crop button alone uses setOnClick, with CropInvoker kind 2, which toggles auto crop
        // for the current page.
        binding.btnCrop
            .setOnClick(
                CropInvoker(
                    2,
                    this,
                ),
            )
        binding.btnDelete
            .setOnClickListener(
                CropClickListener(
                    6,
                    this,
                ),
            )
        binding.btnNext
            .setOnClickListener(
                CropClickListener(
                    0,
                    this,
                ),
            )
        binding.btnRetake
            .setOnClickListener(
                CropClickListener(
                    1,
                    this,
                ),
            )
    }

    /**
     * Returning CONSUMED stops the insets from reaching child views.
     */
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat = WindowInsetsCompat.CONSUMED

    companion object {}
}
