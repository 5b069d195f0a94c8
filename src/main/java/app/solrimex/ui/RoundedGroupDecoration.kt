/*
 * Paints a filled background behind each visible row so the rows read as one card. The row at
 * adapter position 0 gets rounded top corners, the last row gets rounded bottom corners, and rows
 * in between get plain rectangles. Shapes are drawn in onDraw, before the children, with the
 * shared fillPaint.
 */
package app.solrimex.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.recyclerview.widget.RecyclerView

class RoundedGroupDecoration(
    val cornerRadius: Float,
    backgroundColor: Int
) : RecyclerView.ItemDecoration() {

    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = backgroundColor
    }

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.onDraw(canvas, parent, state)
        val childCount = parent.childCount
        // Without an adapter the last position is unknown, so nothing is drawn.
        val adapter = parent.adapter ?: return
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Children with no adapter position are skipped, because first and last cannot be
            // decided for them.
            if (position == RecyclerView.NO_POSITION) continue
            val isFirst = position == 0
            val isLast = position == adapter.itemCount - 1
            val left = child.left.toFloat()
            val top = child.top.toFloat()
            val right = child.right.toFloat()
            val bottom = child.bottom.toFloat()
            val path = Path()
            when {
                // The eight radii are x/y pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the top two corners round. With a single item, position 0
                // is both first and last, and this branch wins, which leaves its bottom corners
                // square.
                isFirst -> path.addRoundRect(
                    RectF(left, top, right, bottom),
                    floatArrayOf(
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        0f,
                        0f,
                        0f,
                        0f
                    ),
                    Path.Direction.CW
                )

                // Zeros for the top pairs and cornerRadius for the bottom pairs round only the
                // bottom-right and bottom-left corners.
                isLast -> path.addRoundRect(
                    RectF(left, top, right, bottom),
                    floatArrayOf(
                        0f,
                        0f,
                        0f,
                        0f,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius
                    ),
                    Path.Direction.CW
                )

                else -> path.addRect(RectF(left, top, right, bottom), Path.Direction.CW)
            }
            canvas.drawPath(path, fillPaint)
        }
    }
}
