package com.elnetra.featuremain.customviews

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The scanner's shutter: a round button whose ring fills from 0 to [maxProgress] while an
 * auto-capture counts down ([isProgressRunning]); when the ring is full [onProgressComplete] runs.
 */
class CustomShutterButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var onProgressComplete: (() -> Any)? = null
    var progress = 0f
    var ringWidth = 0
    var progressAnimator: ValueAnimator? = null
    var isProgressRunning = false
    val maxProgress = 3000f
    private var autoCapture = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val oval = RectF()

    /** Stops a running countdown and empties the ring. */
    fun reset() {
        progressAnimator?.cancel()
        progressAnimator = null
        isProgressRunning = false
        progress = 0f
        invalidate()
    }

    /** Back to the plain shutter: no ring. */
    fun setDefault() {
        ringWidth = 0
        invalidate()
    }

    fun setAutoCapture(enabled: Boolean) {
        autoCapture = enabled
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = minOf(width, height) / 2f
        paint.style = Paint.Style.FILL
        paint.color = if (autoCapture) Color.LTGRAY else Color.WHITE
        canvas.drawCircle(width / 2f, height / 2f, radius - ringWidth, paint)
        if (ringWidth > 0 && progress > 0f) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = ringWidth.toFloat()
            oval.set(ringWidth / 2f, ringWidth / 2f, width - ringWidth / 2f, height - ringWidth / 2f)
            canvas.drawArc(oval, -90f, 360f * progress / maxProgress, false, paint)
        }
    }
}
