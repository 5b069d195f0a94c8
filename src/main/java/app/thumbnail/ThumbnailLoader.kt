/*
 * Reports the whole bitmap as the page outline, synchronously on the caller's thread. For an
 * 800×600 bitmap, onResult gets (0,0), (800,0), (800,600), (0,600) and a size of 800×600, and its
 * return value is ignored.
 */
package app.thumbnail

import corners.Corners
import org.opencv.core.Point
import org.opencv.core.Size

/**
 * Finds the page in an imported photo and hands its corners (top-left, top-right, bottom-right,
 * bottom-left, in the photo's pixels) to the caller. No page detector is in the tree, so the page
 * is the whole photo; the crop screen lets the user move the corners.
 */
class ThumbnailLoader {
    fun load(request: ThumbnailRequest, onResult: (Any?) -> Any?) {
        val width = request.bitmap.width.toDouble()
        val height = request.bitmap.height.toDouble()
        onResult(Corners(listOf(Point(0.0, 0.0), Point(width, 0.0), Point(width, height), Point(0.0, height)), Size(width, height)))
    }
}
