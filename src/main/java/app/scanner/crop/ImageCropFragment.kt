/*
 * Shows a scanned photo with a draggable page outline so the user can adjust the crop. setupViews
 * builds starting corners from the image argument's first four points, or from the image view's
 * bounds when fewer exist, then launches cropImage on the lifecycle scope and attaches the touch
 * listener. observeViewModel collects two flows from the activity-scoped CropViewModel through
 * CropActionHandler while the lifecycle is at least CREATED. cropArea reads the edited outline
 * back from the PaperRectangle.
 */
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
import app.lifecycle.collectWithLifecycle
import com.elnetra.featuremain.ui.scanner.scanner.area.Failure
import dagger.hilt.android.AndroidEntryPoint
import gesture.GestureHelper
import org.opencv.core.Point
import org.opencv.core.Size
import kotlinx.coroutines.launch
import lifecycle.FragmentBindingDelegate
import solverex.BaseBindingFragment
import scanner.host.ScannerHostViewModel

@AndroidEntryPoint(BaseBindingFragment::class)
class ImageCropFragment : Hilt_ImageCropFragment<FragmentImageCropBinding>(R.layout.fragment_image_crop, 0) {

    var image: Image by FragmentArgumentDelegate2<Image>()

    override val viewModel by viewModels<ScannerHostViewModel>()
    /**
     * Scoped to the activity, so other fragments of the same activity see the same CropViewModel
     * instance.
     */
    private val cropViewModel by activityViewModels<CropViewModel>()
    override val screenType: AdSource
        get() = AdSource.Cropper

    override val binding: FragmentImageCropBinding by FragmentBindingDelegate { fragment -> CropBinder().invoke(fragment) as FragmentImageCropBinding }

    /**
     * Assigned in setupViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var oldCorners: Corners
    @JvmField var cropCorners: Corners? = null
    var state = 0
    val gestureHelper = GestureHelper()
    var ready = true
    private lateinit var points: List<Point>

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

    override fun setupViews() {
        // A null maxValue or minValue becomes 0.0.
        val maxX = image.maxValue ?: 0.0
        val maxY = image.minValue ?: 0.0
        // The frame size is kept only when there are at least four points; with three points the
        // frame is 0 by 0 and the fallback corners below are used.
        val dimensions: Size = if (image.points.size >= 4){
            Size(maxX, maxY)
        }else{
            Size(0.0, 0.0)
        }
        // Only indices 0 to 3 are read, in list order, with each pair converted to doubles; any
        // further points are ignored.
        points = if (image.points.size >= 4){
            listOf(
                Point(image.points[0].first.toDouble(), image.points[0].second.toDouble()),
                Point(image.points[1].first.toDouble(), image.points[1].second.toDouble()),
                Point(image.points[2].first.toDouble(), image.points[2].second.toDouble()),
                Point(image.points[3].first.toDouble(), image.points[3].second.toDouble())
            )
        }else{
            // Fallback outline runs clockwise from top-left over the image view's size; if the
            // view has not been laid out yet, its width and height are 0 and all four corners sit
            // at the origin.
            listOf(
                Point(0.0, 0.0),
                Point(binding.imageView.width.toDouble(), 0.0),
                Point(binding.imageView.width.toDouble(), binding.imageView.height.toDouble()),
                Point(0.0, binding.imageView.height.toDouble())
            )
        }
        oldCorners = Corners(points, dimensions)

        // Path, resolver and corners are read here, while the fragment is attached, because
        // requireContext throws once the fragment is detached.
        val path = image.path
        val contentResolver = requireContext().contentResolver
        val corners = oldCorners
        lifecycleScope.launch {
            cropImage(path, contentResolver, corners)
        }
        binding.imageView.setOnTouchListener(ScannerTouchListener(this, 1))
    }

    /** The page's corners as the user left them, in the photo's frame. */
    val cropArea: Corners
        get() = binding.paperRectangle.let {
            // Corners are listed in the same top-left, top-right, bottom-right, bottom-left order
            // that setupViews uses, with the frame taken from the rectangle view's pixel size.
            Corners(listOf(it.topLeft, it.topRight, it.bottomRight, it.bottomLeft), Size(it.width.toDouble(), it.height.toDouble()))
        }

    /** A page whose photo could not be read keeps no outline; the failure is logged. */
    fun handleFailure(failure: Failure) {
        android.util.Log.e("ImageCropFragment", failure.message, failure.cause)
    }

    companion object {}

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Consumes every inset, so none are passed on to child views.
        return WindowInsetsCompat.CONSUMED
    }

    val isToolbarVisible: Boolean
        get() = false

    class CropBinder : (Any?) -> Any? {
        override fun invoke(p1: Any?): Any? {
            // requireView throws IllegalStateException if the fragment has no view yet or it has
            // been destroyed.
            val view = (p1 as Fragment).requireView()
            // Holds the id of the view that is checked last, for the error message
            var id = R.id.paper_rectangle
            // Each lookup follows the update of id, so a failure reports the first view that could
            // not be found.
            val cropHud: PaperRectangle? = ViewBindings.findChildViewById(view, id)
            if (cropHud != null) {
                id = R.id.image_view
                val photoView: PhotoView? = ViewBindings.findChildViewById(view, id)
                if (photoView != null) {
                    return FragmentImageCropBinding(
                        view as ConstraintLayout,
                        photoView,
                        cropHud
                    )
                }
            }
            val name = view.resources.getResourceName(id)
            // Both views are required, so any missing view ends binding with this exception
            // instead of returning null.
            throw kotlin.NullPointerException("Missing required view with ID: " + name)
        }
    }
}
