/*
 * A RecyclerView that draws a thin horizontal line across its top edge, using a neutral color and
 * a 0.5dp stroke.
 */
package com.elnetra.featuremain.customviews

import resources.R

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class UpperDividerRecyclerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attributeSet, defStyleAttr) {
    private val dividerPaint: Paint = Paint().apply {
        color = context.getColor(R.color.neutral_light_quaternary)
        strokeWidth = resources.getDimension(R.dimen._0_5dp)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Drawing after super.dispatchDraw places the line above the children, so scrolled items
        // never cover it; it spans the full width at y = 0.
        super.dispatchDraw(canvas)
        canvas.drawLine(
            0f,
            0f,
            width.toFloat(),
            0f,
            dividerPaint
        )
    }
}
