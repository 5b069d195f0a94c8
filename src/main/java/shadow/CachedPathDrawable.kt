/*
 * Renders the path once into an offscreen bitmap, padded by twice the blur radius on each side,
 * and redraws that bitmap. A bounds change, a new blur radius or an explicit invalidate clears the
 * flag that forces a fresh render.
 */
package shadow

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Rect

/**
 * Cached bitmap variant of [PathDrawable]: the path is rendered once into a bitmap
 * and redrawn from it.
 */
abstract class CachedPathDrawable(path: Path) : PathDrawable(path) {

    private var bitmap: Bitmap? = null
    /**
     * True once the bitmap holds the current render; false makes the next draw repaint it.
     */
    private var dirty = false

    final override fun invalidate() {
        dirty = false
    }

    final override fun recycleBitmap() {
        bitmap?.recycle()
        bitmap = null
    }

    final override fun setBlurRadius(blurRadius: Float) {
        super.setBlurRadius(blurRadius)
        dirty = false
    }

    final override fun draw(canvas: Canvas) {

        // For bounds 100 by 50 and blur radius 5, the bitmap is 120 by 70; the path is shifted by
        // 10 and the bitmap drawn at minus 10, so the blur stays inside it.
        val reqW = (bounds.width() + blurRadius * 4).toInt()
        val reqH = (bounds.height() + blurRadius * 4).toInt()

        var cached = bitmap
        // The bitmap only grows, so a smaller request reuses the larger bitmap.
        if (cached == null || cached.width < reqW || cached.height < reqH) {
            cached?.recycle()
            cached = Bitmap.createBitmap(reqW, reqH, Bitmap.Config.ARGB_8888)
            bitmap = cached
            invalidate()
        }

        val bmp = cached ?: return

        if (!dirty) {
            // The path is rendered with the paint of the painted subclass
            val drawable = this as PaintedPathDrawable
            val c = Canvas(bmp)
            c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            c.translate(blurRadius * 2, blurRadius * 2)
            c.drawPath(this.path, drawable.paint)
            dirty = true
        }

        canvas.drawBitmap(bmp, (-blurRadius * 2), (-blurRadius * 2), null)
    }

    final override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        invalidate()
    }
}
