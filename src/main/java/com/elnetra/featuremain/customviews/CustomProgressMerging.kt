/*
 * A seek bar that draws only a filled rounded bar, whose width is the progress fraction of the
 * view width. The bar uses progress_indicator_color unless setProgressColor replaces it. onDraw
 * does not call the superclass, so the standard track and thumb are not drawn.
 */
package com.elnetra.featuremain.customviews

import app.resid.ColorRes
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

class CustomProgressMerging @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle,
) : AppCompatSeekBar(context, attrs, defStyleAttr) {
    var textProgress: String = ""
        set(value) {
            field = value
            invalidate()
        }
    private val progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(ColorRes.progress_indicator_color)
        style = Paint.Style.FILL
    }
    /**
     * Reused on every draw instead of allocating a new rectangle each frame.
     */
    private val progressBounds = RectF()

    override fun onDraw(canvas: Canvas) {
        val progressRatio = progress.toFloat() / max
        // For example, progress 30 of max 100 on a 400-pixel-wide view fills 120 pixels.
        val drawWidth = progressRatio * width

        // A corner radius of half the height gives fully rounded ends.
        val radius = height / 2f
        progressBounds.set(0f, 0f, drawWidth, height.toFloat())
        canvas.drawRoundRect(progressBounds, radius, radius, progressPaint)
    }

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }
}
