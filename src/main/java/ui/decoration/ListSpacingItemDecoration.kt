/*
 * Gives each item of a vertical RecyclerView list fixed side insets and a bottom gap, plus a top
 * gap above the first item only, so the gaps between items stay equal.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * for VERTICAL list
 */
class ListSpacingItemDecoration(
    val spacing: Int,
    val edgeSpacing: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        outRect.left = edgeSpacing
        outRect.right = edgeSpacing

        val viewPosition = parent.getChildLayoutPosition(view)
        // The first item is found by layout position, not adapter position.
        if (viewPosition == 0) {
            outRect.top = spacing
        }
        outRect.bottom = spacing
    }
}
