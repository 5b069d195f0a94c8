/*
 * Handles crop-screen events for one page, and each handler ignores events whose path is not this
 * page's image. The auto-crop handler sets ready and shows in paperRectangle either oldCorners or
 * corners covering the whole view. The rotate handler turns the image view a further quarter and
 * redraws oldCorners turned by the total angle. CropActionHandler passes each flow value to one of
 * the two handlers, chosen by kind.
 */
package app.scanner.crop

import app.analytics.AnalyticsLogger
import com.elnetra.featuremain.ui.scanner.scanner.display.PaperRectangle
import corners.Corners
import org.opencv.core.Point
import org.opencv.core.Size

internal fun ImageCropFragment.handleCropMode(pair: Pair<Boolean, String>) {
    if (image.path == pair.second) {
        val enabled = pair.first
        // ready follows the switch and picks the analytics event at the end.
        ready = enabled
        if (enabled) {
            val paperRectangle: PaperRectangle = binding.paperRectangle
            paperRectangle.setCorners(
                oldCorners,
                binding.imageView.measuredWidth,
                binding.imageView.measuredHeight,
                false
            )
        } else {
            // Without auto crop the whole image is selected.
            val points = listOf(
                Point(0.0, 0.0),
                Point(binding.imageView.width.toDouble(), 0.0),
                Point(binding.imageView.width.toDouble(), binding.imageView.height.toDouble()),
                Point(0.0, binding.imageView.height.toDouble())
            )
            // Size uses view width and height, while the rectangle is given measured sizes.
            val dimensions = Size(binding.imageView.width.toDouble(), binding.imageView.height.toDouble())
            cropCorners = Corners(points, dimensions)
            val paperRectangle: PaperRectangle = binding.paperRectangle
            paperRectangle.setCorners(
                cropCorners ?: throw IllegalStateException(""),
                binding.imageView.measuredWidth,
                binding.imageView.measuredHeight,
                false
            )
        }
        AnalyticsLogger.logEvent(requireContext(), if (ready) "scan_crop_auto_crop" else "scan_crop_no_crop")
    }
}

internal fun ImageCropFragment.handleRotate(path: String) {
    if (path == image.path) {
        AnalyticsLogger.logEvent(requireContext(), "scan_crop_rotate")
        // Kotlin's % keeps the sign, so state steps through 0, -90, -180, -270 and back to 0, and
        // the view turns counterclockwise.
        state = (state - 90) % 360
        binding.imageView.rotation = state.toFloat()
        // Each turn starts again from oldCorners with the total angle, so repeated turns do not
        // compound rounding.
        val corners = oldCorners
        val width = binding.imageView.width
        val height = binding.imageView.height
        val angle = state
        val width2 = width.toDouble() / 2.0
        val height2 = height.toDouble() / 2.0
        val toRadians = Math.toRadians(angle.toDouble())
        // Rotates the original corners around the image center, once brought from the photo's
        // pixels (corners.size) to the view's, as setCorners shows them.
        val scaleX = if (corners.size.width > 0) width / corners.size.width else 1.0
        // A zero photo dimension falls back to a scale of 1 instead of dividing by zero.
        val scaleY = if (corners.size.height > 0) height / corners.size.height else 1.0
        val points = corners.points.map { coordinate ->
            val x = coordinate.x * scaleX - width2
            val y = coordinate.y * scaleY - height2
            // A plain rotation by the total angle: at -90 degrees cos is 0 and sin is -1, so (x,
            // y) becomes (y, -x). For example, in a 500x1000 view the corner (0, 0) is (-250,
            // -500) once centred, turns to (-500, 250), and ends at (-250, 750).
            val rotatedX = Math.cos(toRadians) * x - Math.sin(toRadians) * y
            val rotatedY = Math.cos(toRadians) * y + Math.sin(toRadians) * x
            Point(rotatedX + width2, rotatedY + height2)
        }
        // The turned points are already in the view's pixels.
        val rotatedCorners = Corners(points, Size(width.toDouble(), height.toDouble()))
        val paperRectangle: PaperRectangle = binding.paperRectangle
        paperRectangle.setCorners(
            rotatedCorners,
            width,
            height,
            false
        )
    }
}

/** The page's collector of the crop screen's flows: 0 the auto-crop switch, 1 a rotation. */
class CropActionHandler(private val fragment: ImageCropFragment, private val kind: Int) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        // A value of the wrong type for kind throws ClassCastException.
        if (kind == 0) fragment.handleCropMode(p1 as Pair<Boolean, String>) else fragment.handleRotate(p1 as String)
        return Unit
    }
}
