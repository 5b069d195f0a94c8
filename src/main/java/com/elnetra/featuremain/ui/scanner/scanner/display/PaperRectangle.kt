package com.elnetra.featuremain.ui.scanner.scanner.display

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import corners.Corners
import org.opencv.core.Point

/**
 * The outline of a page over a photo: while scanning, the detected document ([path]); on the crop
 * screen ([cropMode]), the four corners the user drags ([cropPath]). Corners are in this view's
 * pixels.
 */
class PaperRectangle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val path = Path()
    val cropPath = Path()
    var ratioX = 1.0
    var ratioY = 1.0
    var topLeft = Point()
    var topRight = Point()
    var bottomRight = Point()
    var bottomLeft = Point()
    var cropMode = false
    var latestDownX = 0f
    var latestDownY = 0f
    var pointToMove = Point()
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    /** Brings the corners from the detected image's pixels to this view's ([ratioX], [ratioY]). */
    fun resize() {
        for (p in listOf(topLeft, topRight, bottomRight, bottomLeft)) {
            p.x /= ratioX
            p.y /= ratioY
        }
    }

    /**
     * Shows [corners] of an image of [Corners.size] drawn at [width] x [height] for editing, or, while
     * [scanning], as the detected outline.
     */
    fun setCorners(corners: Corners, width: Int, height: Int, scanning: Boolean) {
        ratioX = if (width > 0) corners.size.width / width else 1.0
        ratioY = if (height > 0) corners.size.height / height else 1.0
        topLeft = corners.topLeft.clone()
        topRight = corners.topRight.clone()
        bottomRight = corners.bottomRight.clone()
        bottomLeft = corners.bottomLeft.clone()
        resize()
        cropMode = !scanning
        val outline = if (scanning) path else cropPath
        outline.reset()
        outline.moveTo(topLeft.x.toFloat(), topLeft.y.toFloat())
        outline.lineTo(topRight.x.toFloat(), topRight.y.toFloat())
        outline.lineTo(bottomRight.x.toFloat(), bottomRight.y.toFloat())
        outline.lineTo(bottomLeft.x.toFloat(), bottomLeft.y.toFloat())
        outline.close()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (cropMode) {
            canvas.drawPath(cropPath, linePaint)
            for (p in listOf(topLeft, topRight, bottomRight, bottomLeft)) {
                canvas.drawCircle(p.x.toFloat(), p.y.toFloat(), 20f, cornerPaint)
            }
        } else {
            canvas.drawPath(path, linePaint)
        }
    }

    companion object {
        /** The triangle's vertex at [a], between its sides to [b] and [c]. */
        @JvmStatic
        fun cornerPoint(a: Point, b: Point, c: Point): Point = Point(a.x, a.y)

        /** Which side of the line from [a] to [b] [p] lies on: positive, negative, or 0 on it. */
        @JvmStatic
        fun sideOf(p: Point, a: Point, b: Point): Double =
            (b.x - a.x) * (p.y - a.y) - (b.y - a.y) * (p.x - a.x)

        /** The point of the segment from [a] to [b] nearest to [p]. */
        @JvmStatic
        fun closestPointOnLine(a: Point, b: Point, p: Point): Point {
            val dx = b.x - a.x
            val dy = b.y - a.y
            val length = dx * dx + dy * dy
            if (length == 0.0) return Point(a.x, a.y)
            val t = (((p.x - a.x) * dx + (p.y - a.y) * dy) / length).coerceIn(0.0, 1.0)
            return Point(a.x + t * dx, a.y + t * dy)
        }
    }
}
