/*
 * Used with ItemTouchHelper on the page grid. Each step of a drag calls
 * ImageToPdfAdapter.moveItem, which reorders the list and reports the move.
 */
package imagetopdf2

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** Drags grid pages to a new place; the add-pages cell neither moves nor takes a page. */
class DragCallback(
    private val adapter: ImageToPdfAdapter,
    private val longPressDrag: Boolean,
) : ItemTouchHelper.Callback() {

    /**
     * When false, a drag begins only where the caller starts one through
     * ItemTouchHelper.startDrag.
     */
    override fun isLongPressDragEnabled(): Boolean = longPressDrag

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Zero flags keep the add cell from being picked up.
        if (viewHolder.itemViewType != ImageToPdfAdapter.TYPE_IMAGE) return 0
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Refusing the add cell as a target keeps it after every page.
        if (target.itemViewType != ImageToPdfAdapter.TYPE_IMAGE) return false
        adapter.moveItem(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
