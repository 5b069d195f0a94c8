/*
 * A NestedScrollView that draws two horizontal divider lines while its content is scrolled away
 * from the top. A scroll listener set in init stores the vertical offset and whether it is above
 * zero, then invalidates. dispatchDraw then draws the lines on top of the children. At scroll
 * offset 0 no lines are drawn.
 */
package com.elnetra.base.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.elnetra.base.R

class ScrollDividerNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private val dividerPaint = Paint()
    var showDivider = false
    var dividerInset: Int = 0


    init {
        dividerPaint.color = context.getColor(R.color.neutral_light_elementary)
        dividerPaint.strokeWidth = resources.getDimension(R.dimen._0_5dp)
        // NestedScrollView keeps one OnScrollChangeListener, so a later setOnScrollChangeListener
        // call on this view replaces this one and the dividers stop updating.
        this.setOnScrollChangeListener(ScrollChangeListener())
    }

    private inner class ScrollChangeListener : OnScrollChangeListener {
        override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            // The dispatchDraw canvas is in scrolled content coordinates, so offsetting by scrollY
            // places the lines at the visible top and bottom edges.
            dividerInset = scrollY
            showDivider = scrollY > 0
            invalidate()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children draw first so the lines land above the content.
        super.dispatchDraw(canvas)
        if (showDivider) {
            canvas.drawLine(
                0f,
                dividerInset.toFloat(),
                width.toFloat(),
                dividerInset.toFloat(),
                dividerPaint
            )
            // Example: height 800 and scrollY 120 put the top line at y 120 and this one at y 920,
            // the visible bottom edge.
            canvas.drawLine(
                0f,
                (height + dividerInset).toFloat(),
                width.toFloat(),
                (height + dividerInset).toFloat(),
                dividerPaint
            )
        }
    }

}
