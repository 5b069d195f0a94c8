/*
 * Maps the four marked corners of a page in a photo onto an upright rectangle and redraws the
 * photo through that perspective transform into a new bitmap. Right holds the page; Left holds a
 * Failure for missing or bad corners, a degenerate quad or any thrown exception.
 */
package processing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import arrow.core.Either
import com.elnetra.featuremain.ui.scanner.scanner.area.Failure
import corners.Corners
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Straightens the page that a quad of corners marks on a photo into an upright bitmap.
 */
class ImageProcessor {

    /**
     * The corners are read in the size they carry (scaled to the bitmap's when it differs). The
     * page comes out as wide as the longer of its top and bottom edges and as tall as the longer of
     * its left and right edges, the quad mapped onto that rectangle.
     */
    fun crop(bitmap: Bitmap, corners: Corners): Either<Failure, Bitmap> = try {
        // Corners measured on a 1000-pixel-wide preview of a 2000-pixel-wide photo give scaleX 2,
        // so x 250 lands at 500; a size of zero or less keeps the points unscaled.
        val scaleX = if (corners.size.width > 0) bitmap.width / corners.size.width else 1.0
        val scaleY = if (corners.size.height > 0) bitmap.height / corners.size.height else 1.0
        // Points past the fourth are ignored; fewer than four give fewer than eight values and
        // fail below.
        val quad = corners.points.take(4).flatMap { listOf(it.x * scaleX, it.y * scaleY) }
        if (quad.size < 8 || quad.any { it.isNaN() }) {
            Either.Left(Failure("four corners are needed, got ${corners.points}"))
        } else {
            // Points are read as top-left, top-right, bottom-right, bottom-left, the same order as
            // dst.
            val (tlX, tlY, trX, trY) = quad
            val (brX, brY, blX, blY) = quad.drop(4)
            // With a top edge of 300 and a bottom edge of 310 pixels, the page is 310 wide.
            val width = max(hypot(trX - tlX, trY - tlY), hypot(brX - blX, brY - blY)).roundToInt()
            val height = max(hypot(blX - tlX, blY - tlY), hypot(brX - trX, brY - trY)).roundToInt()
            val matrix = Matrix()
            val src = quad.map { it.toFloat() }.toFloatArray()
            val dst = floatArrayOf(0f, 0f, width.toFloat(), 0f, width.toFloat(), height.toFloat(), 0f, height.toFloat())
            // setPolyToPoly returns false when no transform maps the quad onto the rectangle.
            if (width < 1 || height < 1 || !matrix.setPolyToPoly(src, 0, dst, 0, 4)) {
                Either.Left(Failure("the corners enclose no page: $quad"))
            } else {
                val page = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                Canvas(page).drawBitmap(bitmap, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
                Either.Right(page)
            }
        }
    } catch (e: Exception) {
        Either.Left(Failure("crop failed", e))
    }
}
