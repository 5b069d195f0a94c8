package corners

import org.opencv.core.Point
import org.opencv.core.Size
import kotlin.Pair

/**
 * Represents the four corner coordinates of a quad.
 *
 * @property points The four corner points [topLeft, topRight, bottomRight, bottomLeft].
 * @property size The dimensions that belong to these corners.
 */
data class Corners(
    /** The four corner points in order: topLeft, topRight, bottomRight, bottomLeft. */
    @JvmField val points: List<Point>,
    @JvmField var size: Size,
) {
    /**
     * Throws IndexOutOfBoundsException when points has fewer than four entries; any extra entries
     * are ignored.
     */
    @JvmField val topLeft = points[0]
    @JvmField val topRight = points[1]
    @JvmField val bottomRight = points[2]
    @JvmField val bottomLeft = points[3]

    /** Converts the four corner points to a list of (x, y) pairs. */
    fun toPointList(): List<Pair<Double, Double>> = (
            arrayOf(
                Pair(points[0].x, points[0].y),
                Pair(points[1].x, points[1].y),
                Pair(points[2].x, points[2].y),
                Pair(points[3].x, points[3].y),
            )
        ).toList()
}
