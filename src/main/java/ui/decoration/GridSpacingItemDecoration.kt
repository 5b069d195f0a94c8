/*
 * Puts even gaps between the cells of a RecyclerView grid. Each item's spacing is split into left
 * and right offsets by its column, so every column gets the same total inset and every gap between
 * neighbours equals spacing.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {

    // When true, spacing is also applied around the outer edges of the grid
    val includeEdges = true

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        // When no layout manager is attached, the method returns and the item gets no offsets.
        val layoutManager = parent.layoutManager as GridLayoutManager? ?: return
        val spanCount = layoutManager.spanCount

        val position = parent.getChildAdapterPosition(view)
        // The column comes straight from the adapter position, so the math assumes each item takes
        // exactly one span.
        val column = position % spanCount

        if (includeEdges) {

            // Example with spacing 30 and spanCount 3: column 0 gets 30/10, column 1 gets 20/20
            // and column 2 gets 10/30, so each gap between neighbours is 10+20=30 and both outer
            // edges are 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount

            // Only the first row gets a top inset; every later row relies on the bottom inset of
            // the row above it.
            if (position < spanCount) {
                outRect.top = spacing
            }

            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount

            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
