/*
 * Generic drag helper for any DraggableAdapter. Each step of a drag calls onItemMove with the two
 * positions. When the dragged row is let go, clearView asks the adapter to refresh its rows.
 */
package imagetopdf2

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** Drags the rows of [adapter] in any direction after a long press; with [swipeEnabled] a row can also be swiped. */
class ItemTouchCallback(
    private val adapter: DraggableAdapter,
    private val swipeEnabled: Boolean,
) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean = true

    override fun isItemViewSwipeEnabled(): Boolean = swipeEnabled

    /**
     * Every row, whatever its view type, can be dragged in all four directions.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        adapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // The base call first resets the dragged view's appearance. The refresh then runs once per
        // drag, not once per step.
        super.clearView(recyclerView, viewHolder)
        adapter.refreshPageCounts(viewHolder)
    }
}
