package imagetopdf2

import androidx.recyclerview.widget.RecyclerView

/** An adapter whose rows the user drags to a new place. */
interface DraggableAdapter {
    /** The row at [fromPosition] is dragged over [toPosition]. */
    fun onItemMove(fromPosition: Int, toPosition: Int)

    /** The drag of [viewHolder] ended; the rows show their new places. */
    fun refreshPageCounts(viewHolder: RecyclerView.ViewHolder)
}
