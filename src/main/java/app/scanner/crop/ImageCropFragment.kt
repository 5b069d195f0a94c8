package app.scanner.crop

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.camera.ScannerTouchListener
import app.screen2.AdSource
import app.screen2.FragmentArgumentDelegate2
import com.elnetra.base.glide.glideuriloader.Image
import com.elnetra.featuremain.R
import com.elnetra.featuremain.customviews.photoview.PhotoView
import com.elnetra.featuremain.databinding.FragmentImageCropBinding
import com.elnetra.featuremain.ui.scanner.scanner.display.PaperRectangle
import corners.Corners
import flow.collectWithLifecycle
import functional.OneArgFunction
import geometry.Coordinate
import geometry.Dimensions
import gesture.GestureHelper
import kotlinx.coroutines.launch
import lifecycle.FragmentBindingDelegate
import solverex.BaseBindingFragment
import scanner.host.ScannerViewModel

class ImageCropFragment : BaseBindingFragment<FragmentImageCropBinding>(R.layout.fragment_image_crop) {

    private var image: Image by FragmentArgumentDelegate2<Image>()

    override val viewModel by viewModels<ScannerViewModel>()
    private val cropViewModel by activityViewModels<CropViewModel>()
    override val screenType: AdSource
        get() = AdSource.Cropper

    override val binding: FragmentImageCropBinding by FragmentBindingDelegate(CropBinder())

    private lateinit var oldCorners: Corners
    private var cropCorners: Corners? = null
    private var state = 0
    private val gestureHelper = GestureHelper()
    private var ready = true
    private lateinit var points: List<Coordinate>

    override fun observeViewModel() {
        super.observeViewModel()
        collectWithLifecycle(
            cropViewModel.enabledFlow, Lifecycle.State.CREATED, CropActionHandler(this, 0)
        )
        collectWithLifecycle(
            cropViewModel.cornersFlow,
            Lifecycle.State.CREATED,
            CropActionHandler(this, 1)
        )
    }

    override fun setupCropper() {
        val maxX = image.maxValue ?: 0.0
        // The vertical extent is read from minValue, not a separate max field; missing values fall
        // back to 0.0.
        val maxY = image.minValue ?: 0.0
        // Fewer than four stored points gives zero dimensions, so the fallback corners below are
        // not paired with the image's stored extent.
        val dimensions: Dimensions = if (image.points.size >= 4){
            Dimensions(maxX, maxY)
        }else{
            Dimensions(0.0, 0.0)
        }
        // Only the first four points are used; any extra points are ignored.
        points = if (image.points.size >= 4){
            listOf(
                Coordinate(image.points[0].first.toDouble(), image.points[0].second.toDouble()),
                Coordinate(image.points[1].first.toDouble(), image.points[1].second.toDouble()),
                Coordinate(image.points[2].first.toDouble(), image.points[2].second.toDouble()),
                Coordinate(image.points[3].first.toDouble(), image.points[3].second.toDouble())
            )
        }else{
            // Fallback corners span the whole photo view clockwise from top-left, e.g. a 1080x1920
            // view gives (0,0), (1080,0), (1080,1920), (0,1920). The view must already be laid
            // out, or these are all zero.
            listOf(
                Coordinate(0.0, 0.0),
                Coordinate(binding.photoView.width.toDouble(), 0.0),
                Coordinate(binding.photoView.width.toDouble(), binding.photoView.height.toDouble()),
                Coordinate(0.0, binding.photoView.height.toDouble())
            )
        }
        // Built from the image's first four points and its stored extent when at least four points
        // exist; otherwise a full-view quadrilateral with zero dimensions.
        oldCorners = Corners(points, dimensions)

        // Path, resolver and corners are captured before launching, so the coroutine does not read
        // the fragment's mutable oldCorners later.
        val path = image.path
        val contentResolver = requireContext().contentResolver
        val corners = oldCorners
        // The crop runs in lifecycleScope and is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            cropImage(path, contentResolver, corners)
        }
        binding.photoView.setOnTouchListener(ScannerTouchListener(this, 1))
    }

    companion object

    override fun consumeInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // All insets are consumed here, so child views receive none.
        return WindowInsetsCompat.CONSUMED
    }

    override val isToolbarVisible: Boolean
        get() = false

    /**
     * Binds the layout by hand and throws a NullPointerException naming the first required view
     * that is not found.
     */
    class CropBinder : OneArgFunction {
        override fun invoke(p1: Any?): Any? {
            val view = (p1 as Fragment).requireView()
            // Holds the id of the view that is checked last, for the error message
            var id = R.id.cropHud
            val cropHud: PaperRectangle? = ViewBindings.findChildViewById(view, id)
            if (cropHud != null) {
                id = R.id.photoView
                val photoView: PhotoView? = ViewBindings.findChildViewById(view, id)
                if (photoView != null) {
                    // The root view must be a ConstraintLayout, or the cast throws.
                    return FragmentImageCropBinding(
                        view as ConstraintLayout,
                        cropHud,
                        photoView
                    )
                }
            }
            val name = view.resources.getResourceName(id)
            throw kotlin.NullPointerException("Missing required view with ID: " + name)
        }
    }
}
