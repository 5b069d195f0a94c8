/*
 * Fills a path directly on the canvas with a dithered, antialiased paint whose colour and optional
 * blur are set together.
 */
package shadow

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

/**
 * A PathDrawable that applies a blur mask filter to its path.
 */
class BlurPathDrawable(
    path: Path,
) : PathDrawable(path) {
    private val paint: Paint = Paint().apply {
        isDither = true
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    /**
     * The blur radius and inner flag are read only here, so changing them shows on the next
     * setShadowColor call; a zero radius removes the mask filter.
     */
    override fun setShadowColor(color: Int) {
        val blur = if (isInner) BlurMaskFilter.Blur.INNER else BlurMaskFilter.Blur.NORMAL
        paint.apply {
            maskFilter = if (blurRadius == 0f) {
                null
            } else {
                BlurMaskFilter(blurRadius, blur)
            }
            this.color = color
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }
}
